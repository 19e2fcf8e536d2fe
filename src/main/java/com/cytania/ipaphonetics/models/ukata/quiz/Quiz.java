package com.cytania.ipaphonetics.models.ukata.quiz;

/**
 * Represents information about a quiz returned from the API.
 */
public record Quiz(
    String id,
    String title,
    String description,
    int grade,
    String[] categoryIds,
    String subjectId,
    String[] tags,
    String status,
    String quizAccess,
    String language,
    String level,
    String[] questionGroupIds,
    int durationInSeconds,
    int averageRating,
    int totalRatings,
    boolean displayExpectedChoicesCount,
    String updatedDate) {}
