/*
 * Carries one quiz's listing data, including its last attempt date and latest score.
 */
package com.cytania.ipaphonetics.screens.placeholder;

import java.time.LocalDateTime;

public final record QuizItemPlaceholder(String id, String title, String description, String duration, LocalDateTime lastAttemptDate, String latestScore) {

}
