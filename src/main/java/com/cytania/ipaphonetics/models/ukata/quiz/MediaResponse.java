/*
 * Holds a media item's id, URL and MIME type.
 */
package com.cytania.ipaphonetics.models.ukata.quiz;

import lombok.Data;

@Data
public class MediaResponse {
  private String url;
  private String id;
  private String mimeType;
}
