/*
 * Extends the base question with options, a choice count and correct answers; equality also
 * compares inherited base fields.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@Data
@ToString
public class MultipleChoiceQuestionTakerDTO extends QuestionTakerDTO {
    List<QuestionOption> options;
    private int choiceCount;
    private List<String> correctAnswers;
}
