package com.cytania.ipaphonetics.ux.both;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.databinding.UxBadReasonsBinding;
import com.cytania.ipaphonetics.databinding.UxGoodRateOnPlayBinding;
import com.cytania.ipaphonetics.databinding.UxLikeOrNotBinding;
import com.cytania.ipaphonetics.databinding.UxRatingBinding;
import com.cytania.ipaphonetics.gvlibs.dialogs.RatingDialog;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.ux.AppExperience;

/**
 * Asks whether the app is useful, in steps shown one after another in the same dialog:
 * useful leads to a star rating, and four or five stars to RatingDialog, which opens the store page;
 * not useful, or fewer stars, leads to the reasons page and then to the contact screen.
 * AppExperience records the choice to rate or a feedback, so the home screens do not ask again.
 * "Later" only closes the dialog.
 */
public class LikeOrNotDialog extends DialogFragment {
    /**
     * Ratings at or above this go to the store step; any rating above zero and below it goes to
     * the reasons page.
     */
    private static final int GOOD_RATING = 4;

    private enum Step {LIKE_OR_NOT, RATING, GOOD_RATE_ON_PLAY, BAD_REASONS}

    private Step step;
    private AlertDialog dialog;
    private FrameLayout stepContainer;
    private LayoutInflater inflater;
    private UxLikeOrNotBinding likeOrNotBinding;
    private UxRatingBinding ratingBinding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireActivity();
        inflater = LayoutInflater.from(context);
        stepContainer = new FrameLayout(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        stepContainer.setPadding(padding, padding, padding, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Do you like this app?");
        builder.setView(stepContainer);
        // The positive button gets its listener once shown, so a click can move to the next step
        // without closing the dialog.
        builder.setPositiveButton("Next", null);
        builder.setNegativeButton("Later", (dialogInterface, i) -> dialogInterface.dismiss());
        dialog = builder.create();
        dialog.setOnShowListener(shownDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> onNextClicked()));

        // This runs before the dialog is shown, so showStep finds no button yet and only the title
        // and step change.
        showLikeOrNot();
        return dialog;
    }

    private void onNextClicked() {
        // step is set by showLikeOrNot in onCreateDialog, so it is never null once a click can
        // arrive.
        switch (step) {
            case LIKE_OR_NOT:
                if (likeOrNotBinding.uxUseful.isChecked()) {
                    showRating();
                } else if (likeOrNotBinding.uxNotUseful.isChecked()) {
                    showBadReasons();
                } else {
                    Commons.showToast(requireActivity(), "Please pick an answer");
                }
                break;
            case RATING:
                float rating = ratingBinding.uxRatingBar.getRating();
                // Zero means no star was tapped, so the dialog stays on this step.
                if (rating == 0) {
                    Commons.showToast(requireActivity(), "Please tap a star");
                } else if (rating >= GOOD_RATING) {
                    showGoodRateOnPlay();
                } else {
                    showBadReasons();
                }
                break;
            case GOOD_RATE_ON_PLAY:
                // The choice is recorded before the dialog goes, so it holds even if the store
                // step is never finished.
                AppExperience.setRated(requireActivity());
                dismiss();
                new RatingDialog().show(getParentFragmentManager(), null);
                break;
            case BAD_REASONS:
                AppExperience.setFeedbackGiven(requireActivity());
                // The activity is taken before dismiss(), while the fragment is still attached.
                Launcher launcher = (Launcher) requireActivity();
                dismiss();
                launcher.loadScreen("Contact", false);
                break;
        }
    }

    private void showLikeOrNot() {
        // Each step replaces the previous step's views, so the binding fields only point at views
        // on screen for their own step.
        stepContainer.removeAllViews();
        likeOrNotBinding = UxLikeOrNotBinding.inflate(inflater, stepContainer, true);
        showStep(Step.LIKE_OR_NOT, "Do you like this app?", "Next");
    }

    private void showRating() {
        stepContainer.removeAllViews();
        ratingBinding = UxRatingBinding.inflate(inflater, stepContainer, true);
        ratingBinding.starText.setText("Tap the stars");
        // The label follows the bar; the cast drops half stars, so 3.5 reads as "3 of" the bar's
        // star count.
        ratingBinding.uxRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                ratingBinding.starText.setText((int) rating + " of " + ratingBar.getNumStars() + " stars"));
        showStep(Step.RATING, "How many stars would you give?", "Next");
    }

    private void showGoodRateOnPlay() {
        stepContainer.removeAllViews();
        UxGoodRateOnPlayBinding.inflate(inflater, stepContainer, true);
        showStep(Step.GOOD_RATE_ON_PLAY, "Thank you!", "Rate on Play");
    }

    private void showBadReasons() {
        stepContainer.removeAllViews();
        UxBadReasonsBinding.inflate(inflater, stepContainer, true);
        showStep(Step.BAD_REASONS, "Help us make it better", "Tell us");
    }

    private void showStep(Step newStep, String title, String positiveText) {
        step = newStep;
        dialog.setTitle(title);
        // The button exists only once the dialog is shown; the first step keeps the builder's
        // "Next".
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setText(positiveText);
        }
    }
}
