/*
 * Gson deserializer that selects the concrete class for a question-group content item from its
 * "type" field. It then hands the same JSON object back to Gson to bind to that class. GsonHelper
 * registers it for QuestionGroupContentItemParsedDTO.
 */
package com.cytania.ipaphonetics.helpers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.AudioParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.ConversationPracticeParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.ImageParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.QuestionGroupContentItemType;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.RichTextParsedDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.question_group.YoutubeParsedDTO;

import java.lang.reflect.Type;

class QuestionGroupContentItemDeserializer<T> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        var jsonObject = json.getAsJsonObject();
        // The object must carry a string "type" field; it is read before anything else.
        var typeStr = jsonObject.get("type").getAsString();

        // valueOf needs the exact constant name, such as "AUDIO". Any other string throws
        // IllegalArgumentException before the switch runs.
        QuestionGroupContentItemType type = QuestionGroupContentItemType.valueOf(typeStr);
        UkataLogger.i("Content item type type in deserialization: " + type);
        final Class concreteClass;
        // Maps each handled enum constant to the DTO class that holds its fields.
        switch (type) {
            case RICH_TEXT:
                concreteClass = RichTextParsedDTO.class;
                break;
            case AUDIO:
                concreteClass = AudioParsedDTO.class;
                break;
            case YOUTUBE_VIDEO:
                concreteClass = YoutubeParsedDTO.class;
                break;
            case CONVERSATION:
                concreteClass = ConversationPracticeParsedDTO.class;
                break;
            case IMAGE:
                concreteClass = ImageParsedDTO.class;
                break;
            // Enum constants without a case of their own are read as rich text.
            default:
                concreteClass = RichTextParsedDTO.class;
                break;

        }

        // The concrete classes are not the registered base type, so Gson binds them reflectively
        // instead of calling this deserializer again.
        return context.deserialize(jsonObject, concreteClass);
    }
}
