/*
 * Shows an OK/Cancel alert and passes the clicked DialogInterface to the consumer supplied for
 * that button. DialogHelper builds it through the package-private constructor and shows it with
 * the activity's fragment manager.
 */
package com.cytania.ipaphonetics.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * The message, activity and callbacks live only in fields passed through the constructor. A
 * fragment recreated by the system gets none of them back, so it closes itself.
 */
public class ConfirmationDialog extends DialogFragment {

    private Activity activity;
    private String message;
    private Consumer<DialogInterface> onOk;
    private Consumer<DialogInterface> onCancel;

    /**
     * Package-private, so only helpers in this package, such as DialogHelper, can supply the
     * callbacks.
     */
    ConfirmationDialog(String message, Activity activity, Consumer<DialogInterface> onOk, Consumer<DialogInterface> onCancel) {
        this.onOk = onOk;
        this.onCancel = onCancel;
        this.message = message;
        this.activity = activity;
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment; it
     * leaves every field null.
     */
    public ConfirmationDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null onOk marks a recreated instance. setShowsDialog(false) keeps onCreateDialog from
        // running with a null activity and null callbacks.
        if (onOk == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds on the stored activity, not the fragment's own context, so that activity must
        // still be alive when the dialog is created.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    onOk.accept(dialog);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    // onCancel must be non-null; the shorter DialogHelper overload passes
                    // DialogInterface::dismiss.
                    onCancel.accept(dialog);
                });
        return builder.create();
    }
}
