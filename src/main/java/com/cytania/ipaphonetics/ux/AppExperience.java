package com.cytania.ipaphonetics.ux;

import android.content.Context;

import com.cytania.ipaphonetics.gvlibs.other.Commons;

/**
 * Remembers, in the shared preferences, what the user already did in LikeOrNotDialog, so the
 * home screens stop asking.
 */
public class AppExperience {
    /**
     * The keys are stored in the shared preferences; renaming one loses what users have already
     * recorded.
     */
    private static final String RATED_KEY = "ux_app_rated";
    private static final String FEEDBACK_GIVEN_KEY = "ux_feedback_given";

    public static boolean wasRated(Context context) {
        // Defaults to false, so a fresh install counts as neither rated nor having given feedback.
        return Commons.getBooleanFromSP(context, RATED_KEY, false);
    }

    public static boolean wasFeedbackGiven(Context context) {
        return Commons.getBooleanFromSP(context, FEEDBACK_GIVEN_KEY, false);
    }

    /**
     * Set when the user went on to rate the app on the store.
     */
    public static void setRated(Context context) {
        // Only ever set to true; nothing here clears it.
        Commons.writeBooleanToSP(context, RATED_KEY, true);
    }

    /**
     * Set when the user chose to tell what should be better.
     */
    public static void setFeedbackGiven(Context context) {
        Commons.writeBooleanToSP(context, FEEDBACK_GIVEN_KEY, true);
    }
}
