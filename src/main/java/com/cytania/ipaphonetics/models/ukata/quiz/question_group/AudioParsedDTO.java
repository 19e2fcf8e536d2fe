/*
 * Audio content item that adds a signed URL, a transcript and a MIME type to the inherited id,
 * title and type.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.question_group;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class AudioParsedDTO extends QuestionGroupContentItemParsedDTO {

  /**
   * Gson reads this value from either key spelling and writes it back as s3SignedUrl.
   */
  @SerializedName(value = "s3SignedUrl", alternate = "s3signedUrl")
  private String s3SignedUrl;
  private String transcript;
  private String mimeType;
}
