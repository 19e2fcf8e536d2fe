/*
 * Carries one spoken-text string, set only by the constructor and returned unchanged by the
 * getter.
 */
package com.cytania.ipaphonetics.gvlibs.helpers.events;

public class SpeechResultEvent{

    private String userSpoke;

    public SpeechResultEvent(String userSpoke){
        this.userSpoke = userSpoke;
    }

    public String getUserSpoke() {
        return userSpoke;
    }
}
