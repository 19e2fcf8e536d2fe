/*
 * Error details (code, type, trace id, message), built through the Lombok builder, with generated
 * getters, setters and equality.
 */
package com.cytania.ipaphonetics.models.helpers.http;

import lombok.Builder;
import lombok.Data;

/**
 * A simple error response.
 */
@Data
@Builder
public class SimpleErrorResponse {
  private int code;
  private String type;
  private String traceId;
  private String message;
}
