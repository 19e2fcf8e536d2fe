/*
 * Holds a lesson's title, description, type and id; version is public but the constructor leaves
 * it at zero.
 */
package com.cytania.ipaphonetics.ipaClass;

public class Lesson {
    public String title;
    public String description;
    public String type;
    public int version;
    public int id;

    public Lesson(String title, String description, String type, int id) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.id = id;
    }
}
