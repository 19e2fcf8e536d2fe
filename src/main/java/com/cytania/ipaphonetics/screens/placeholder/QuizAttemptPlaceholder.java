/*
 * Holds a nested record for one quiz attempt's ids, start and completion times and status text;
 * its string form is the quiz title.
 */
package com.cytania.ipaphonetics.screens.placeholder;

import java.time.LocalDateTime;

public class QuizAttemptPlaceholder {
    public static final record QuizAttemptItem(String id, String quizTitle, String quizId, LocalDateTime startDate,
                                               LocalDateTime completedDate, String status) {
        @Override
        public String toString() {
            return quizTitle;
        }
    }
}
