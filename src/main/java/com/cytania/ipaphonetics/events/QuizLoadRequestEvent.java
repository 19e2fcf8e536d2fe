/*
 * Lombok @Data holder whose only state is a quiz id string.
 */
package com.cytania.ipaphonetics.events;

import lombok.Data;

@Data
public class QuizLoadRequestEvent {

    private String quizId;
}
