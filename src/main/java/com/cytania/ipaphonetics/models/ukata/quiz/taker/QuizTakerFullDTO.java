package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The full Quiz which can be presented to users to answer
 *
 */
@Data
public class QuizTakerFullDTO implements Serializable {

    /**
     * Equality covers every field, including the nested question groups and attempt, so two copies
     * match only when all of them do.
     */
    private String id;

    private String title;

    private String description;

    private List<String> tags;

    private String status;

    /**
     * Status and access are free strings, and no set of values is enforced here.
     */
    private String quizAccess;




    /**
     * Quiz duration in seconds.
     */
    private int durationInSeconds;

    /**
     * Whether the expected choices count is displayed for the questions
     */
    private boolean displayExpectedChoicesCount;

    /**
     * List of question groups.
     */
    private List<QuestionGroupTakerDTO> questionGroups;

    /**
     * The attempt by the user
     */
    private UserQuizAttempt attempt;



}
