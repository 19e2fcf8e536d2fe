/*
 * Holds a lesson title and its integer id, used as one row's data by LessonSimpleAdapter.
 */
package com.cytania.ipaphonetics.adapter.lesson;

public class LessonItemSimple {
    private String title;
    private int lessonId;

    public LessonItemSimple(String title,int lessonId){
        this.title = title;
        this.lessonId = lessonId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getTitle() {
        return title;
    }
}
