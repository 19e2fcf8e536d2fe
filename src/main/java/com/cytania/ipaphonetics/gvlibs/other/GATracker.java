/*
 * Declares five tracker constants as an enum with no fields or methods.
 */
package com.cytania.ipaphonetics.gvlibs.other;

public enum GATracker {
    APP_TRACKER,
    BUTTON_TRACKER,
    SPEAK_TRACKER,
    RECORD_TRACKER,
    QUIT_TRACKER;
}
