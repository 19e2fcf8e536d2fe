/*
 * One answer option: a uuid, its content, and which media kind the content holds.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class QuestionOption implements Serializable {
    private String uuid;
    private String content;
    private OptionContentType contentType;
}
