/*
 * Conversation practice content item with an ordered list of parsed audio items, a description and
 * a language, on top of the inherited id, title and type.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.question_group;

import com.cytania.ipaphonetics.models.ukata.quiz.ParsedAudioItem;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class ConversationPracticeParsedDTO extends QuestionGroupContentItemParsedDTO {

  private List<ParsedAudioItem> conversation;
  private String description;
  private String language;
}
