/*
 * Defines the two question type strings as constants instead of an enum.
 */
package com.cytania.ipaphonetics.models.ukata.quiz;

import java.io.Serializable;

public class QuestionType implements Serializable {
  public static final String MULTIPLE_CHOICE = "multiple_choice";
  public static final String USER_INPUT = "user_input";
}
