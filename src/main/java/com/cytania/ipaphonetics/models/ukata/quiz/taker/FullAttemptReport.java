/*
 * Bundles a quiz, its questions, string-keyed answer lists and the attempt report into one
 * serializable value, built with the generated builder.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Builder
@Data
@ToString
public class FullAttemptReport implements Serializable {
    private QuizTakerFullDTO quiz;
    private Map<String, List<String>> answersMap;
    private List<QuestionTakerDTO> questions;
    private QuizAttemptReport quizAttemptReport;
}
