/*
 * Runnable that logs an error-level notice and then calls ServerURL.setupURLs with the stored
 * activity, so the URL setup can run off the caller's thread.
 */
package com.cytania.ipaphonetics.future_tasks;

import android.app.Activity;

import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

public class LoadServerResources implements Runnable {

    private final Activity activity;


    public LoadServerResources(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        UkataLogger.e("no urls ready. Getting from server");
        ServerURL.setupURLs(activity);

    }


}
