/*
 * Holds one step of a lesson in a given language, with its own id and its lesson's id, all set
 * once in the constructor.
 */
package com.cytania.ipaphonetics.ipaClass.extra;

public class Step {
    private int id, lessonID;
    private String content, lang;
    public Step(int id, int lessonID, String content, String lang) {
        this.id = id;
        this.lessonID = lessonID;
        this.content = content;
        this.lang = lang;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public int getLessonID() {
        return lessonID;
    }
}
