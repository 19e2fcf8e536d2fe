/*
 * Holds one taker's attempt at a quiz as a serializable record: which taker and quiz, the start,
 * expected and completed times, its status, the answers given per question, the time left and a
 * report. Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class UserQuizAttempt implements Serializable {


    private String id;
    private String takerId;
    private LocalDateTime startTime;
    private LocalDateTime completedTime;
    private AttemptStatus status;
    private LocalDateTime expectedCompletionTime;
    private String quizId;



    private String quizTitle;
    private Map<String, List<String>> answersMap; //this will hold the user answers for each question
    private Long timeLeft;

    private QuizAttemptReport quizAttemptReport;

    private LocalDateTime createdDate;

}
