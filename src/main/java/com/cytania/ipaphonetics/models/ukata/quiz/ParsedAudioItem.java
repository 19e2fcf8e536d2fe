/*
 * Pairs an audio URL with its transcript, and can be serialized.
 */
package com.cytania.ipaphonetics.models.ukata.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class ParsedAudioItem implements Serializable {
  /**
   * Gson writes this key, but when reading it also accepts the lowercase-s spelling.
   */
  @SerializedName(value = "s3SignedUrl", alternate = "s3signedUrl")
  private String s3SignedUrl;
  private String transcript;
}
