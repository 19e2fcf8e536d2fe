/*
 * Static helpers that show confirmation fragments and manage one progress dialog for the whole
 * process. showProgressDialog and hideProgressDialog both go through getProgressDialog, so a hide
 * reaches the dialog a show created as long as its owning activity is still live. Progress-dialog
 * errors are logged, not thrown.
 */
package com.cytania.ipaphonetics.helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.util.function.Consumer;

public class DialogHelper {
    /**
     * One shared dialog for the whole process, bound to the context of the caller that made it.
     * Once that activity is finishing or destroyed, the next call makes a new one on its own
     * context.
     */
    private static ProgressDialog progressDialog;

    public static void showConfirmDialog(FragmentActivity activity, String message, Consumer<DialogInterface> onOk, Consumer<DialogInterface> onCancel) {
        new ConfirmationDialog(message, activity, onOk, onCancel).show(activity.getSupportFragmentManager(), "ConfirmationDialog");
    }

    /**
     * For callers that only need OK: Cancel simply dismisses the dialog.
     */
    public static void showConfirmDialog(FragmentActivity activity, String message, Consumer<DialogInterface> onOk) {
        new ConfirmationDialog(message, activity, onOk, DialogInterface::dismiss).show(activity.getSupportFragmentManager(), "ConfirmationDialog");
    }

    /**
     * Finds the activity behind the cached dialog's context and replaces the dialog only when none
     * is cached or that activity is finishing or destroyed.
     */
    private static ProgressDialog getProgressDialog(Context context) {
        Context owner = progressDialog == null ? null : progressDialog.getContext();
        // Unwraps ContextWrapper layers until an Activity is reached or the base is no wrapper.
        // With no cached dialog, owner is null, so the loop is skipped.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // If the owner never resolves to an Activity, for example an application context, the
        // cached dialog is kept.
        if (progressDialog == null
                || owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
            progressDialog = new ProgressDialog(context);
        }
        return progressDialog;
    }

    public static void hideProgressDialog(Context context) {
        try {
            getProgressDialog(context).dismiss();
        } catch (Exception e) {
            // Failures such as a window already gone are logged at info level and swallowed.
            UkataLogger.i("Error hiding progress dialog: ", e.getMessage());
        }
    }

    /**
     * Title and message overwrite whatever the shared instance showed before.
     */
    public static void showProgressDialog(Context context, String title, String message) {
        try {
            var pd = getProgressDialog(context);
            pd.setTitle(title);
            pd.setMessage(message);
            pd.show();
        } catch (Exception e) {
            UkataLogger.i("Error showing progress dialog: ", e.getMessage());
        }
    }

}
