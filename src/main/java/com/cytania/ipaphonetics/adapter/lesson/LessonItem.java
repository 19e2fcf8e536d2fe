/*
 * Holds one lesson's title, description, type, icon text and integer id, set in the constructor
 * and read through getters.
 */
package com.cytania.ipaphonetics.adapter.lesson;

public class LessonItem {
    private String title;
    private String description;
    private String iconText;
    private String type;
    private int id;

    /**
     * The argument order is title, description, type, iconText, id. Type comes before iconText
     * here, unlike the field order, so callers must not swap them.
     */
    public LessonItem(String title, String description,String type,String iconText,int id){
        this.title = title;
        this.description = description;
        this.iconText = iconText;
        this.id = id;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public String getIconText(){
        return iconText;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
