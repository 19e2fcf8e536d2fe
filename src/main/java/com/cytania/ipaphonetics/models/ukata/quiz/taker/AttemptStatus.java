/*
 * Lists the three states a quiz attempt can be in.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

public enum AttemptStatus {
    IN_PROGRESS, COMPLETED, EXPIRED
}
