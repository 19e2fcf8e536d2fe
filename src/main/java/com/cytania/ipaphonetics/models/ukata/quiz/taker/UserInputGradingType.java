package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import java.io.Serializable;

/**
 * Different ways the user input will be graded against the expected answer
 */
public enum UserInputGradingType implements Serializable {
    /**
     * Add new constants at the end so that existing ordinal() values stay unchanged.
     */
    EXACT_MATCH,
    CONTAINS,
    STARTS_WITH,
    ENDS_WITH,
    CUSTOM
}
