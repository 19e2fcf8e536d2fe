package com.cytania.ipaphonetics.models.ukata.quiz;

import java.util.Objects;

/**
 * Represents minimal information about a quiz returned from the API.
 */
public record MinimalQuizDTO(
    String id,
    String title,
    String description,
    long durationInSeconds,
    String language,
    String level,
    float averageRating,
    long totalRatings,
    String quizAccess) {

  /**
   * Two DTOs are equal whenever their ids match, ignoring every other field. Sets and maps
   * therefore keep just one entry per quiz id.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MinimalQuizDTO dto)) {
      return false;
    }
    return dto.id().equals(this.id());
  }

  // Equality is by id only, so the hash must be too.
  @Override
  public int hashCode() {
    return Objects.hashCode(id);
  }
}
