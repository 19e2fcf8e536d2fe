package com.cytania.ipaphonetics.adapter.lesson;

/**
 * Holder for one row of SimpleListItemAdapter: a title, a description and the server id of the
 * lesson it opens.
 */
public class SimpleListItem {
    private String title;
    private String description;
    /**
     * Fields are set only in the constructor and have no setters, so a row's lesson id never
     * changes once built.
     */
    private int lessonID;

    public SimpleListItem(String title, String description, int lessonID) {
        this.title = title;
        this.description = description;
        this.lessonID = lessonID;
    }

    public String getDescription() {
        return description;
    }

    public int getLessonID() {
        return lessonID;
    }

    public String getTitle() {
        return title;
    }
}
