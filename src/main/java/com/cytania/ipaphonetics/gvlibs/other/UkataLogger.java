package com.cytania.ipaphonetics.gvlibs.other;

import android.util.Log;

/**
 * App-wide logging to logcat under one tag. Extra objects are appended to the message separated by
 * spaces; a Throwable among them is passed to logcat so its stack trace is printed too.
 */
public class UkataLogger {
    private static final String TAG = "UkataLogger";

    public static void i(String message, Object... objects) {
        // With no Throwable among the objects, null is passed and only the message is logged.
        Log.i(TAG, buildMessage(message, objects), findThrowable(objects));
    }

    public static void e(String message, Object... objects) {
        Log.e(TAG, buildMessage(message, objects), findThrowable(objects));
    }

    private static String buildMessage(String message, Object... objects) {
        // String.valueOf turns a null message into "null".
        StringBuilder builder = new StringBuilder(String.valueOf(message));
        for (Object object : objects) {
            // append(Object) writes "null" for a null object.
            builder.append(' ').append(object);
        }
        return builder.toString();
    }

    /**
     * The last Throwable among the objects, or null when there is none.
     */
    private static Throwable findThrowable(Object... objects) {
        // With several Throwables the last one wins; the others appear only through their toString
        // in the message.
        Throwable throwable = null;
        for (Object object : objects) {
            if (object instanceof Throwable) {
                throwable = (Throwable) object;
            }
        }
        return throwable;
    }
}
