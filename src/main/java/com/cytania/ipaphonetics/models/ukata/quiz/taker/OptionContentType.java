/*
 * Names the media kinds an option's content can hold.
 */
package com.cytania.ipaphonetics.models.ukata.quiz.taker;

public enum OptionContentType {
    TEXT, AUDIO, VIDEO, IMAGE
}
