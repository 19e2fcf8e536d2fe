/*
 * Names the skill or area that a question group covers.
 */
package com.cytania.ipaphonetics.models.ukata.quiz;

import java.io.Serializable;

public enum QuestionGroupType implements Serializable {
  LISTENING,
  READING,
  WRITING,
  SPEAKING,
  GRAMMAR,
  VOCABULARY,
  OTHER
}
