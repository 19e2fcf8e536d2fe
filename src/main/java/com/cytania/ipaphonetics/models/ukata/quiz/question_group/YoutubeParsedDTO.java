/*
 * Video content item that carries a videoId and a transcript alongside the inherited id, title and
 * type.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.question_group;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class YoutubeParsedDTO extends QuestionGroupContentItemParsedDTO {

  private String transcript;
  private String videoId;
}
