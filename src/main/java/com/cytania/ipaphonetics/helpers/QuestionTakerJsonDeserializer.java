/*
 * Gson deserializer that decides the concrete question-taker DTO from the "type" field and lets
 * Gson bind the object to it. GsonHelper registers it for QuestionTakerDTO.
 */
package com.cytania.ipaphonetics.helpers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.MultipleChoiceQuestionTakerDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.UserInputQuestionTakerDTO;

import java.lang.reflect.Type;

class QuestionTakerJsonDeserializer<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        var jsonObject = jsonElement.getAsJsonObject();
        var questionType = jsonObject.get("type").getAsString();


        UkataLogger.i("Question type in deserialization: " + questionType);
        Class classType;

        // Only the exact string "user_input" selects the user-input DTO. Any other value,
        // including a different case, is read as multiple choice.
        if (questionType.equals("user_input")) {
            classType = UserInputQuestionTakerDTO.class;
        } else {
            classType = MultipleChoiceQuestionTakerDTO.class;
        }

        // Delegating with the concrete subclass rather than QuestionTakerDTO keeps this
        // deserializer from being called again.
        return jsonDeserializationContext.deserialize(jsonObject, classType);
    }
}
