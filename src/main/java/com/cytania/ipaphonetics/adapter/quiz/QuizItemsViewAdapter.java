/*
 * Binds the quizzes of a collection to RecyclerView rows that show id, title, description, latest
 * score, last attempt date and duration. This adapter does not load a screen itself. A row click
 * posts a QuizLoadRequestEvent carrying the row's quiz id on the default EventBus, and whatever
 * subscriber handles that event does the navigation. Bad duration values are logged and shown as
 * zero minutes instead of failing the bind.
 */
package com.cytania.ipaphonetics.adapter.quiz;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytania.ipaphonetics.databinding.FragmentQuizCollectionDetailsBinding;
import com.cytania.ipaphonetics.events.QuizLoadRequestEvent;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DateTimeHelper;
import com.cytania.ipaphonetics.screens.placeholder.QuizItemPlaceholder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuizItemsViewAdapter extends RecyclerView.Adapter<QuizItemsViewAdapter.ViewHolder> {

    private final List<QuizItemPlaceholder> mValues;

    public QuizItemsViewAdapter(List<QuizItemPlaceholder> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(FragmentQuizCollectionDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.idView.setText(mValues.get(position).id());
        holder.titleView.setText(mValues.get(position).title());
        holder.descriptionView.setText(mValues.get(position).description());
        holder.latestScoreView.setText(mValues.get(position).latestScore());
        // The date is formatted in short form, and an empty string is passed as the second
        // argument.
        String lastAttemptText =DateTimeHelper.localDateTimeShortString(
                mValues.get(position).lastAttemptDate(),
                ""
        );

        // An empty result leaves the date view blank; otherwise a calendar emoji is put in front,
        // so a date text D shows as '📅 D'.
        if (lastAttemptText.isEmpty()) {
            lastAttemptText = "";
        } else {
            lastAttemptText = "📅 " + lastAttemptText;
        }
        holder.lastAttemptDateView.setText(lastAttemptText);
        // The default of 0 is what the row shows when parsing fails.
        int durationInMinutes = 0;
        try {
            // duration is stored in seconds
            durationInMinutes = Integer.parseInt(mValues.get(position).duration()) / 60;
        } catch (Exception e) {
            UkataLogger.e(e.getMessage());
        }
        holder.durationView.setText(durationInMinutes + " mins");
        holder.itemView.setOnClickListener(v -> {
            // The id is read from the TextView at click time, so it matches the latest bind of
            // this recycled row.
            String clickedQuizId = holder.idView.getText().toString();
            UkataLogger.i("Quiz clicked: " + clickedQuizId);
            QuizLoadRequestEvent quizLoadRequestEvent = new QuizLoadRequestEvent();
            quizLoadRequestEvent.setQuizId(clickedQuizId);
            UkataLogger.i("Send QuizLoadRequestEvent: " + quizLoadRequestEvent);
            // Loading happens only if some subscriber is registered for this event on the default
            // bus when the click occurs.
            EventBus.getDefault().post(quizLoadRequestEvent);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView idView;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView durationView;
        public final TextView latestScoreView;
        public final TextView lastAttemptDateView;
        /**
         * Set on every bind; nothing in this adapter reads it back.
         */
        public QuizItemPlaceholder mItem;


        public ViewHolder(FragmentQuizCollectionDetailsBinding binding) {
            super(binding.getRoot());
            idView = binding.id;
            titleView = binding.title;
            descriptionView = binding.description;
            durationView = binding.duration;
            latestScoreView = binding.latestScore;
            lastAttemptDateView = binding.lastAttemptDate;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }
}
