/*
 * Maps a JSON object of server URLs onto fields through Gson's SerializedName keys: all lessons, a
 * lesson's steps and practice, conversation lessons and steps, media, and the latest app version.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString.
 */
package com.cytania.ipaphonetics.models.helpers.http;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LegacyServerUrlsResponse {
    @SerializedName("ipa_all_lessons")
    private String ipaAllLessons;

    @SerializedName("ipa_single_lesson_steps")
    private String ipaSingleLessonSteps;

    @SerializedName("ipa_single_lesson_practice")
    private String ipaSingleLessonPractice;

    @SerializedName("app_latest_version")
    private String appLatestVersion;

    @SerializedName("media_url")
    private String mediaUrl;

    @SerializedName("ipa_convo_steps")
    private String ipaConvoSteps;

    @SerializedName("ipa_convo_lessons")
    private String ipaConvoLessons;
}
