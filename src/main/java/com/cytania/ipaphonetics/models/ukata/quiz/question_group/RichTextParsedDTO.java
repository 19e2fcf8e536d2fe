/*
 * Rich text content item that adds only a text string; equality also includes the inherited id,
 * title and type.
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
public class RichTextParsedDTO extends QuestionGroupContentItemParsedDTO {

  private String text;
}
