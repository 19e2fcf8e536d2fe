/*
 * Carries a question group for the quiz taker: its id, parsed content items and questions, plus a
 * legacy content string marked deprecated.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import com.cytania.ipaphonetics.models.ukata.quiz.question_group.QuestionGroupContentItemParsedDTO;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@ToString
public class QuestionGroupTakerDTO implements Serializable {
    private String id;
    @Deprecated
    private String content;
    private List<QuestionGroupContentItemParsedDTO> contentItems;
    private List<QuestionTakerDTO> questions;
}
