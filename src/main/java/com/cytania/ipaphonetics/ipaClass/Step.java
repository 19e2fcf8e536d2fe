/*
 * Holds one lesson step: its content and content type, a media file with its media type, a YouTube
 * id and the lesson it belongs to; only content and lessonID have getters.
 */
package com.cytania.ipaphonetics.ipaClass;

public class Step {
    private String content, contentType, mediaFile, mediaType;
    private String youtubeID;
    private int lessonID;

    public Step(String content, String contentType, int lessonID, String mediaFile, String youtubeID, String mediaType) {
        this.content = content;
        this.contentType = contentType;
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
        this.lessonID = lessonID;
        this.youtubeID = youtubeID;
    }

    public String getContent() {
        return content;
    }

    public int getLessonID() {
        return lessonID;
    }

    /**
     * Joins content, YouTube id and media type with no separator; a null field shows as "null".
     */
    @Override
    public String toString() {
        return content + youtubeID + mediaType;
    }
}
