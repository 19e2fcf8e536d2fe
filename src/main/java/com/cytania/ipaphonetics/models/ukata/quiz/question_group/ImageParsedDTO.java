/*
 * Image content item that holds a signed URL and a MIME type; equality also covers the inherited
 * id, title and type.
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
public class ImageParsedDTO extends QuestionGroupContentItemParsedDTO {

  private String s3SignedUrl;
  private String mimeType;
}
