package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Quiz question, where the user must input the answer via keyboard.
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserInputQuestionTakerDTO extends QuestionTakerDTO {

    //e.g. number of input fields to provide
    private int inputCount;

    //e.g. how to validate the user's input with the list of correct answers
    private UserInputGradingType gradingType;

    /**
     * The list of possible answers which the user can ideally provide
     */
    private List<String> correctAnswers;

}
