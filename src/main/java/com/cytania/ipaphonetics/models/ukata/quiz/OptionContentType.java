package com.cytania.ipaphonetics.models.ukata.quiz;

import java.io.Serializable;

/**
 * Represents the content types of options.
 */
enum OptionContentType implements Serializable {
  /**
   * The enum is package-private, so only this package can use it.
   */
  TEXT,
  AUDIO,
  VIDEO,
  IMAGE,
}
