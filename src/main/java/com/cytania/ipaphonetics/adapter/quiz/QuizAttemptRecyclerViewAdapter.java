/*
 * Binds quiz attempt records to RecyclerView rows that are inflated through a view binding,
 * showing the attempt and quiz ids, the quiz title, the start and completion times and the status.
 * The status picks which of two buttons a row shows: COMPLETED or EXPIRED attempts get a
 * view-result button, and every other status gets a resume button. Clicks ask the hosting Launcher
 * to load a screen by name, passing ids in a Bundle: the quiz id to resume, or both the attempt id
 * and the quiz id to view a result. The item list is kept by reference, not copied.
 */
package com.cytania.ipaphonetics.adapter.quiz;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.databinding.FragmentQuizAttemptsBinding;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DateTimeHelper;
import com.cytania.ipaphonetics.screens.placeholder.QuizAttemptPlaceholder;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link QuizAttemptPlaceholder.QuizAttemptItem}.
 */
public class QuizAttemptRecyclerViewAdapter extends RecyclerView.Adapter<QuizAttemptRecyclerViewAdapter.ViewHolder> {

    private final List<QuizAttemptPlaceholder.QuizAttemptItem> mValues;

    public QuizAttemptRecyclerViewAdapter(List<QuizAttemptPlaceholder.QuizAttemptItem> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row gets its own binding, and the ViewHolder keeps the needed views from it.
        return new ViewHolder(FragmentQuizAttemptsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bound item is kept on the holder, while the click handlers below read from mValues
        // by position.
        holder.quizAttemptItem = mValues.get(position);
        holder.attemptIdView.setText(mValues.get(position).id());
        holder.quizTitleView.setText(mValues.get(position).quizTitle());
        holder.quizIdView.setText(mValues.get(position).quizId());
        // A display label is passed along with each date for the helper to use when it formats the
        // value.
        holder.startTimeView.setText(
                DateTimeHelper.localDateTimeToDefaultString(
                        mValues.get(position).startDate(),
                        "Not started"
                )
        );
        holder.completedTimeView.setText(
                DateTimeHelper.localDateTimeToDefaultString(
                        mValues.get(position).completedDate(),
                        "Not completed"
                )
        );
        holder.statusView.setText(mValues.get(position).status());

        final String status = mValues.get(position).status();
        // The match is exact and case-sensitive, so a null or lowercase status takes the resume
        // branch. Both branches set both visibilities because a recycled holder may still show the
        // other state.
        if (ListUtils.listOf("COMPLETED", "EXPIRED").contains(status)) {
            holder.viewResultButton.setVisibility(View.VISIBLE);
            holder.resumeQuizButton.setVisibility(View.GONE);
        } else {
            holder.viewResultButton.setVisibility(View.GONE);
            holder.resumeQuizButton.setVisibility(View.VISIBLE);
        }

        final View resumeQuizButton = holder.resumeQuizButton;
        final View viewResultButton = holder.viewResultButton;
        final Context context = holder.itemView.getContext();

        // Listeners are replaced on every bind, so a recycled row does not keep the handler of its
        // previous item.
        resumeQuizButton.setOnClickListener(view -> {
            UkataLogger.i("Resume quiz button clicked, load item with quiz id: ", mValues.get(position).quizId());
            // The resumed quiz is identified only by quiz_id; the attempt id is not passed.
            Bundle bundle = new Bundle();
            bundle.putString("quiz_id", mValues.get(position).quizId());
            ((Launcher) context).loadScreen("taking_quiz_screen", bundle);
        });

        viewResultButton.setOnClickListener(view -> {
            UkataLogger.i("View result button clicked, view result for attempt: ", mValues.get(position).id());
            // The result screen loads only when the row's context is the Launcher; otherwise the
            // click is just logged.
            if (context instanceof Launcher) {
                UkataLogger.i("View result button clicked, load result screen for attempt: ", mValues.get(position).id());
                Bundle bundle = new Bundle();
                // The result screen receives both attempt_id and quiz_id.
                bundle.putString("attempt_id", mValues.get(position).id());
                bundle.putString("quiz_id", mValues.get(position).quizId());
                ((Launcher) context).loadScreen("quiz_attempt_result_screen", bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView attemptIdView;
        public final TextView quizIdView;
        public final TextView quizTitleView;
        public final TextView startTimeView;
        public final TextView completedTimeView;
        public final TextView statusView;
        public final MaterialButton resumeQuizButton;
        public final MaterialButton viewResultButton;

        /**
         * Set on each bind, so it always refers to the item currently shown.
         */
        public QuizAttemptPlaceholder.QuizAttemptItem quizAttemptItem;

        public ViewHolder(FragmentQuizAttemptsBinding binding) {
            super(binding.getRoot());
            attemptIdView = binding.attemptId;
            quizIdView = binding.quizId;
            quizTitleView = binding.quizTitle;
            startTimeView = binding.startTime;
            completedTimeView = binding.completedTime;
            statusView = binding.status;
            resumeQuizButton = binding.resumeQuizButton;
            viewResultButton = binding.viewResultButton;
        }

        @Override
        public String toString() {
            // Appends the shown quiz title, so the text reflects the latest bind.
            return super.toString() + " attempt for: '" + quizTitleView.getText() + "'";
        }
    }
}
