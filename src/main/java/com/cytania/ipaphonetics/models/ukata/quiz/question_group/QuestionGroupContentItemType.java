/*
 * Content kinds that a question group item's type field can take.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.question_group;

public enum QuestionGroupContentItemType {
  AUDIO,
  RICH_TEXT,
  CONVERSATION,
  YOUTUBE_VIDEO,
  IMAGE
}
