/*
 * Builds one shared Gson on first use with polymorphic deserializers for question takers and
 * question-group content items, plus a LocalDateTime adapter. HttpHelper's typed get and post
 * methods parse with it.
 */
package com.cytania.ipaphonetics.helpers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.QuestionGroupContentItemParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuestionTakerDTO;

import java.time.LocalDateTime;

public class GsonHelper {
    private static Gson gson = null;

    public static Gson getGsonWithCustomTypeAdapter() {
        // The check is not synchronized, so two first calls at once may each build a Gson. Both
        // instances are configured identically and the last assignment stays.
        if (gson == null) {
            var questionTakerQuestionAdapter = new QuestionTakerJsonDeserializer();
            var questionContentItemAdapter = new QuestionGroupContentItemDeserializer();
            gson = new GsonBuilder()
                    .registerTypeAdapter(QuestionTakerDTO.class, questionTakerQuestionAdapter)
                    .registerTypeAdapter(QuestionGroupContentItemParsedDTO.class, questionContentItemAdapter)
                    .registerTypeAdapter(LocalDateTime.class, new GsonLocalDateTimeAdapter())
                    .create();
        }
        return gson;
    }
}
