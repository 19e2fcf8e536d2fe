/*
 * Value holder for one extra lesson: the constructor sets id, title, description and type, and the
 * class offers only getters, with no setters.
 */
package com.cytania.ipaphonetics.ipaClass.extra;

/**
 * An extra lesson as stored in the extra_lessons table.
 */
public class Lesson {
    private int id;
    private String title, description, type;

    public Lesson(int id, String title, String description, String type) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
    }

    public String getDescription() {
        return description;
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
