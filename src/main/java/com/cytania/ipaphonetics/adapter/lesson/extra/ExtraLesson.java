/*
 * Holds a lesson's title, description and integer id; only a no-argument constructor is defined.
 */
package com.cytania.ipaphonetics.adapter.lesson.extra;

public class ExtraLesson {
    private String title;
    private String description;
    private int id;

    public ExtraLesson(){

    }

}
