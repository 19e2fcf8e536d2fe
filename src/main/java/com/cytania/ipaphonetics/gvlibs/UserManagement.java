/*
 * Estimates how long the app has been used from lesson and practice view counters kept in shared
 * preferences through Commons. getUserLevel sums the two counters and returns LONG_TERM_USER once
 * the sum exceeds USER_LEVEL_THRESHOLD, otherwise NEW_USER. A counter that was never written reads
 * as 0. resetCounters zeroes both counters, which puts the level back to NEW_USER.
 */
package com.cytania.ipaphonetics.gvlibs;

import android.content.Context;

import com.cytania.ipaphonetics.gvlibs.other.Commons;

public class UserManagement {

    public static final int NEW_USER = 1;
    public static final int LONG_TERM_USER = 2;
    public static final int USER_LEVEL_THRESHOLD = 15;
    public static final String LESSON_VIEW_COUNT = "lesson_view_count";
    public static final String PRACTICE_VIEW_COUNT = "practice_view_count";
    public static final String SCREEN_VIEW_COUNT = "screen_view_count";

    public static int getUserLevel(Context context) {

        int totalScreenCount = getTotalScreenCount(context);

        // The comparison is strict: 10 lesson views plus 5 practice views make 15, which is still
        // NEW_USER, while 16 gives LONG_TERM_USER.
        if (totalScreenCount > USER_LEVEL_THRESHOLD) {
            //means user has used the app for a long time
            return LONG_TERM_USER;
        } else {
            return NEW_USER;
        }

    }


    public static void increasePracticeViewCount(Context context) {
        // Adds one to the stored value; a missing key reads as 0, so the first call stores 1.
        int practiceViewCount = getPracticeViewCount(context);
        Commons.writeIntToSP(context, PRACTICE_VIEW_COUNT, practiceViewCount + 1);
    }


    public static int getLessonViewCount(Context context) {
        return Commons.getIntFromSP(context, LESSON_VIEW_COUNT, 0);
    }

    public static int getPracticeViewCount(Context context) {
        return Commons.getIntFromSP(context, PRACTICE_VIEW_COUNT, 0);
    }


    public static int getTotalScreenCount(Context context) {
        return getLessonViewCount(context) + getPracticeViewCount(context);
    }

    public static void resetCounters(Context context) {

        Commons.writeIntToSP(context, LESSON_VIEW_COUNT, 0);
        Commons.writeIntToSP(context, PRACTICE_VIEW_COUNT, 0);

    }


}
