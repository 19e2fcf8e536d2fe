/*
 * Base question record holding id, group id, content, a type string and float point value.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class QuestionTakerDTO implements Serializable {
    private String id;
    private String questionGroupId;
    private String content;
    private String type;
    private float point;
}
