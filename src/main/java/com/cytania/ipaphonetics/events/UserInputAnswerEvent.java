/*
 * Lombok @Data holder for an answer index, its text and question id.
 */
package com.cytania.ipaphonetics.events;

import lombok.Data;

@Data
public class UserInputAnswerEvent {
    private int answerIndex;
    private String content;
    private String questionId;
}
