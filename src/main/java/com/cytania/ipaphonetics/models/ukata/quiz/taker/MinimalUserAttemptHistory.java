/*
 * Holds one attempt's quiz id, start, completion and expected completion times, status and report;
 * unlike its siblings it is not Serializable.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import lombok.Data;
import lombok.ToString;

import java.time.LocalDateTime;

@Data
@ToString
public class MinimalUserAttemptHistory {
    private String quizId;
    private LocalDateTime startTime;
    private LocalDateTime completedTime;
    private AttemptStatus status;
    private LocalDateTime expectedCompletionTime;
    private QuizAttemptReport quizAttemptReport;
}
