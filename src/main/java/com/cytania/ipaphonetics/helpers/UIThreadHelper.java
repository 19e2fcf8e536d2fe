package com.cytania.ipaphonetics.helpers;

import android.os.Handler;
import android.os.Looper;

public class UIThreadHelper {
    /**
     * One handler for all callers; runnables run in the order they were posted.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the runnable to the main looper, so it runs later even when called from the main
     * thread.
     */
    public static void runOnUIThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
