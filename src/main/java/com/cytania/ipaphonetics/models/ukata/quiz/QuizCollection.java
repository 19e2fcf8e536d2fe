/*
 * Record for one quiz collection: its descriptive fields, an int weight, a system flag, the ids of
 * its quizzes and one page of minimal quiz summaries.
 */
package com.cytania.ipaphonetics.models.ukata.quiz;

import com.cytania.ipaphonetics.models.helpers.http.PageableResponse;

import java.util.List;

public record QuizCollection(String id, String title, String slug, String description,
                             String thumbnailMediaItemId, String status, int weight, boolean system,
                             List<String> quizIds, PageableResponse<MinimalQuizDTO> quizzes) {
}
