/*
 * Describes one content item of a question group by id, title, MIME type, content text and a type
 * from the question_group package.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import com.cytania.ipaphonetics.models.ukata.quiz.question_group.QuestionGroupContentItemType;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class QuestionGroupContentItem implements Serializable {
    private String id;
    private String title;
    private String mimeType;
    private String content;
    private QuestionGroupContentItemType type;
}
