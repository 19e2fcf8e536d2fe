/*
 * Binds quiz collection entries to RecyclerView rows that show an id, content, details and a quiz
 * count, and makes each row open a collection screen. Each bind checks whether the row's context
 * is a Launcher and stores it in a field shared by all rows. A row click then sends the text of
 * the id view as quiz_collection_slug to that launcher. Lombok's @Data generates accessors, and
 * @EqualsAndHashCode(callSuper = true) includes the base adapter's equality.
 */
package com.cytania.ipaphonetics.adapter.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.databinding.FragmentQuizzesBinding;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.screens.placeholder.QuizCollectionPlaceholder;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * {@link RecyclerView.Adapter} that can display a
 * QuizCollectionItemPlaceholder
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuizCollectionRecyclerViewAdapter
        extends RecyclerView.Adapter<QuizCollectionRecyclerViewAdapter.ViewHolder> {

    private final List<QuizCollectionPlaceholder.QuizCollectionItemPlaceholder> mValues;
    /**
     * This stays null until a row is bound in a Launcher context, and it is overwritten by each
     * such bind.
     */
    private Launcher launcher = null;

    public QuizCollectionRecyclerViewAdapter(
            List<QuizCollectionPlaceholder.QuizCollectionItemPlaceholder> items
    ) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(
                FragmentQuizzesBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.item = mValues.get(position);
        holder.idView.setText(mValues.get(position).id);
        holder.contentView.setText(mValues.get(position).content);
        holder.detailsView.setText(mValues.get(position).details);
        // The count is appended as text, so 5 shows as '5 quizzes'.
        holder.quizCount.setText(mValues.get(position).quizCount + " quizzes");
        if (holder.itemView.getContext() instanceof Launcher) {
            UkataLogger.i("Launcher found");
            launcher = (Launcher) holder.itemView.getContext();
        } else {
            UkataLogger.i("Launcher not found");
        }

        // The slug is read from the id TextView when clicked, so it matches the item most recently
        // bound to this row.
        holder.itemView.setOnClickListener(v -> {
            // If no launcher was found the click only logs.
            if (launcher != null) {
                Bundle bundle = new Bundle();
                bundle.putString("quiz_collection_slug", holder.idView.getText().toString());
                launcher.loadScreen("single_quiz_collection_screen", bundle);
            }
            UkataLogger.i("Quiz collection clicked");
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView idView;
        public final TextView contentView;
        public final TextView detailsView;
        public final TextView quizCount;


        public QuizCollectionPlaceholder.QuizCollectionItemPlaceholder item;

        /**
         * Maps the binding's itemNumber view to idView; the click handler later reads the slug
         * back from it.
         */
        public ViewHolder(FragmentQuizzesBinding binding) {
            super(binding.getRoot());
            idView = binding.itemNumber;
            contentView = binding.content;
            detailsView = binding.details;
            quizCount = binding.quizCount;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + contentView.getText() + "'";
        }
    }
}
