/*
 * Holds one question's content, type, point value and explanation, tied to a group id.
 */
package com.cytania.ipaphonetics.models.ukata.quiz;

import lombok.Data;

@Data
public class Question {
  String id;
  String questionGroupId;
  String content;
  String type;
  int point;
  String explanation;
}
