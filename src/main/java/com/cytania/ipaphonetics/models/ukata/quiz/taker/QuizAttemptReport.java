package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The persisted Quiz - Taker
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class QuizAttemptReport implements Serializable {

    /**
     * Equality and hash code cover every field, dates included, so changing a field after adding a
     * report to a hash set or map loses it there.
     */
    private String takerId;

    private String id;

    /**
     * DateTime the quiz was created
     */
    private LocalDateTime createdDate;

    /**
     * DateTime the quiz was last updated
     */
    private LocalDateTime updatedDate;

    /**
     * The user who authored the quiz
     */
    private String authorId;

    /**
     * Total number of questions
     */
    private long totalQuestions;

    /**
     * Total number that were answered correctly
     */
    private long totalCorrectAnswers;

    /**
     * Total number of questions which the user didn't answer.
     */
    private long nonAnsweredQuestions;

    /**
     * Total number of UserInput questions
     */
    private long totalUserInputQuestions;

    /**
     * Total number of UserInput questions which the user answered correctly
     */
    private long totalUserInputCorrectAnswers;

    /**
     * Total number of MultipleChoice or CheckBox questions
     */
    private long totalMultipleChoiceQuestions;

    /**
     * Total number of MultipleChoice or CheckBox questions which the user answered correctly
     */
    private long totalMultipleChoiceCorrectAnswers;


    //ex 1.5 out of 2.0
    /**
     * Total taker points
     */
    private float userPoints;

    //ex 2.0
    /**
     * Total points based on this quiz
     */
    private float totalPoints;

    /**
     * This is a separate field from id, and both count toward equality.
     */
    private String attemptId;

    private String quizId;

    /**
     * The only constructor, so a new report starts with null strings, null dates and zero counts
     * until the setters fill them.
     */
    public QuizAttemptReport() {
    }
}
