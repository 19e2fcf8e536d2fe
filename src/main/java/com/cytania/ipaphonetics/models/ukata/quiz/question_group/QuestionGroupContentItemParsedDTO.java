/*
 * Base class for question group content items, holding an id, a title and a content kind, with
 * Lombok-generated accessors, equality and toString.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.question_group;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class QuestionGroupContentItemParsedDTO implements Serializable {

  /**
   * These fields are package-private, but the generated getters and setters are public.
   */
  String id;
  String title;
  QuestionGroupContentItemType type;
}
