/*
 * Lombok @Data holder for one answer's id, text, question id and two flags.
 */
package com.cytania.ipaphonetics.events;

import lombok.Data;

@Data
public class MultipleChoiceAnswerEvent {

    private String uuid;
    private String content;
    private String questionId;
    private boolean isSelected;
    private boolean removeOthers;

}
