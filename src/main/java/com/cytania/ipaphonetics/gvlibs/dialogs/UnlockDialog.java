/*
 * Offers a monthly and a yearly subscription and passes the chosen product id to the host
 * Launcher's purchasing flow. The Launcher is taken from the attached activity in onAttach, or set
 * through setLauncher. Either button does nothing while it is null. The benefits text is rendered
 * from an HTML bullet list.
 */
package com.cytania.ipaphonetics.gvlibs.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

public class UnlockDialog extends DialogFragment {
    Launcher launcher;
    Button subscribeButtonMonthly, subscribeButtonYearly;

    /**
     * Creates the dialog with an empty argument bundle and marks it cancelable, so back or a tap
     * outside dismisses it. The context argument is not read.
     */
    public static UnlockDialog get(Context fragmentActivity) {
        Bundle args = new Bundle();
        UnlockDialog fragment = new UnlockDialog();
        fragment.setArguments(args);
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity is not a Launcher. Each
        // attach also replaces any value given earlier through setLauncher.
        this.launcher = (Launcher) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = inflater.inflate(R.layout.dialog_unlock_options, null, false);
        builder.setTitle(R.string.subscribe_dialog_title);
        builder.setView(dialogView);

        subscribeButtonMonthly = dialogView.findViewById(R.id.subscribeButtonMonthly);
        subscribeButtonYearly = dialogView.findViewById(R.id.subscribeButtonYearly);
        TextView benefitsList = dialogView.findViewById(R.id.subscribeBenefitsList);
        // Html.fromHtml with a flags argument exists from API level 24, so this line needs that
        // level or later.
        benefitsList.setText(Html.fromHtml("        <ul>\n" +
                "         <li>Remove ads</li>\n" +
                "        <li>Access to premium content</li>\n" +
                "        <li>Record and hear your speech</li>\n" +
                "        <li>Free 3 days trial</li>\n" +
                "        <li>Cancel anytime</li>\n" +
                "        <li>Lock the price at the current rate</li>\n" +
                "        <li>Free access to future updates and materials</li>\n" +
                "        </ul>\n", Html.FROM_HTML_MODE_COMPACT));

        subscribeButtonYearly.setOnClickListener(v -> {
            if (launcher != null) {
                UkataLogger.i("subscribeButton clicked yearly");
                // The string is the product id handed to the purchasing flow; the monthly button
                // passes its own id below.
                launcher.startPurchasingFlow("remove_ads_access_premium_yearly");
            }
        });
        subscribeButtonMonthly.setOnClickListener(v -> {
            if (launcher != null) {
                UkataLogger.i("subscribeButton clicked monthly");
                launcher.startPurchasingFlow("remove_ads_access_premium_monthly");
            }

        });
        return builder.create();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }


    /**
     * Casts, so an activity that is not a Launcher throws ClassCastException here. A later
     * onAttach overwrites this value.
     */
    public void setLauncher(Activity launcher) {
        this.launcher = (Launcher) launcher;
    }
}
