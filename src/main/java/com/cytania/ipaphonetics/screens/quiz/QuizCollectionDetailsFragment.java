/*
 * Shows one quiz collection as a paged list of quizzes, with each row joined to a matching attempt
 * history of the user, and opens a quiz when a row asks for it. onCreate reads the collection slug
 * and gets both services. onCreateView builds the list over allQuizzes and starts the first load,
 * and the load-more button loads further pages through getQuizWithHistory, whose result
 * handleLoadedQuizzes turns into rows not already shown. Row requests arrive as
 * QuizLoadRequestEvent over EventBus between onStart and onStop. They are resolved against
 * allMinimalQuizzes, then either open the quiz-taking screen or offer an upgrade.
 */
package com.cytania.ipaphonetics.screens.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.quiz.QuizItemsViewAdapter;
import com.cytania.ipaphonetics.events.QuizLoadRequestEvent;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.models.helpers.http.PageableResponse;
import com.cytania.ipaphonetics.models.ukata.quiz.MinimalQuizDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.QuizCollection;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.MinimalUserAttemptHistory;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuizAttemptReport;
import com.cytania.ipaphonetics.screens.placeholder.QuizItemPlaceholder;
import com.cytania.ipaphonetics.services.QuizCollectionService;
import com.cytania.ipaphonetics.services.QuizTakingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of Items.
 */
public class QuizCollectionDetailsFragment extends Fragment {

    /**
     * Argument key written by newInstance; onCreate reads only the slug argument.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    /**
     * Built over allQuizzes itself, so every append to that list has to be followed by a notify
     * call on the main thread.
     */
    QuizItemsViewAdapter adapter;
    TextView quizCollectionTitle;
    FloatingActionButton loadMoreButton;

    private QuizCollectionService quizCollectionService;
    private QuizTakingService quizTakingService;

    /**
     * Rows shown by the adapter. The list is only appended to, so positions of rows already shown
     * never change.
     */
    List<QuizItemPlaceholder> allQuizzes = new ArrayList<>();
    /**
     * Set by the first stage of getQuizWithHistory and read by handleLoadedQuizzes, which gets
     * only the histories as its argument.
     */
    private QuizCollection lastestLoadedQuizCollection;
    /**
     * Replaced in onCreate by the "quiz_collection_slug" argument, which can be null when the key
     * is absent; onCreateView checks for null before loading.
     */
    private String quizCollectionSlug = "";
    /**
     * Page index sent with the next request; load-more raises it, a completed load replaces it
     * with the server's index, and a failed load lowers it again.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Total count reported by the server. It stays zero until a page has loaded, which is why
     * onCreateView requires it to be above zero before disabling the button.
     */
    private long totalItems = 0;
    /**
     * Every quiz loaded so far, used to resolve the ids in quiz events; duplicates collapse only
     * as far as MinimalQuizDTO's equality allows.
     */
    private Set<MinimalQuizDTO> allMinimalQuizzes = new HashSet<>();
    /**
     * Captured in onCreate so callbacks can close the progress dialog.
     */
    private Context context;

    public QuizCollectionDetailsFragment() {
    }


    /**
     * Fetches the current page of the collection, then the attempt history for just that page's
     * quiz ids. The history request has to wait because it needs those ids. Any failure in either
     * step is logged and the progress dialog is closed, so the screen never stays blocked, and a
     * failed load-more gives its page back, so the next tap asks for it again.
     */
    private void getQuizWithHistory() {
        quizCollectionService.single(
                    quizCollectionSlug,
                    page,
                    size)
            .thenCompose(
                quizCollection -> {
                    this.lastestLoadedQuizCollection = quizCollection;
                    // Ids are kept in page order; an empty page sends an empty id list to the
                    // history request.
                    List<String> quizIds = quizCollection.quizzes().getData().stream()
                        .map(MinimalQuizDTO::id)
                        .collect(Collectors.toList());

                    return quizTakingService.getAttemptHistoryOfQuizzes(
                        quizIds
                    );
                }
            )
            .thenAcceptAsync(this::handleLoadedQuizzes)
            .exceptionally(e -> {
                UkataLogger.e("Error loading quiz collection details: " + e.getMessage());
                // Also reached when handleLoadedQuizzes throws. The page is lowered only when
                // above zero, so a failed first load stays at 0.
                if (page > 0) page--;
                DialogHelper.hideProgressDialog(context);
                return null;
            });
    }

    /**
     * Runs on a background thread from thenAcceptAsync. The adapter's list, the quiz set and the
     * views are changed only inside the main-thread post, so a layout pass never sees rows it was
     * not told of and a tapped quiz is looked up in a set no other thread changes.
     */
    private void handleLoadedQuizzes(List<MinimalUserAttemptHistory> histories) {
        UkataLogger.i("Loaded quiz collection details: " + histories);
        UkataLogger.i("Quiz collection details: " + this.lastestLoadedQuizCollection);
        // From here on, page follows the index in the server's reply rather than the one that was
        // requested.
        page = lastestLoadedQuizCollection.quizzes().getPageIndex();
        List<QuizItemPlaceholder> quizItemPlaceholders = fromPageableResponse(lastestLoadedQuizCollection.quizzes(), histories);
        // Taken before appending, so it is the position of the first inserted row.
        int oldQuizSize = allQuizzes.size();
        // Rows whose id is already shown are dropped. If a and b are shown and the page returns b
        // and c, only c is added.
        List<String> allIds = allQuizzes.stream().map(QuizItemPlaceholder::id).collect(Collectors.toList());
        List<QuizItemPlaceholder> newItems = quizItemPlaceholders.stream().filter(
            item -> !allIds.contains(item.id())
        ).collect(Collectors.toList());

        // requireContext throws when the fragment is no longer attached, which sends this load to
        // the exceptionally handler.
        new Handler(requireContext().getMainLooper()).post(() -> {
            this.allMinimalQuizzes.addAll(lastestLoadedQuizCollection.quizzes().getData());
            allQuizzes.addAll(newItems);
            quizCollectionTitle.setText(lastestLoadedQuizCollection.title());
            totalItems = lastestLoadedQuizCollection.quizzes().getTotalItems();
            // With 25 total items and size 10, the third page brings allQuizzes to 25 and disables
            // the button.
            if (allQuizzes.size() >= totalItems) {
                UkataLogger.i("All collections loaded, no more items to load");
                loadMoreButton.setEnabled(false);
            }
            // The new items were appended after the old end. With 10 old items and 10 new, that
            // is positions 10 to 19.
            adapter.notifyItemRangeInserted(oldQuizSize, newItems.size());
            DialogHelper.hideProgressDialog(getContext());
        });
        DialogHelper.hideProgressDialog(context);
    }

    /**
     * Lower-casing with Locale.ROOT keeps the match independent of the device language. "PUBLIC"
     * and "Unlisted_Link" both pass, while null access counts as closed.
     */
    private boolean isQuizAccessibleToPublicUser(MinimalQuizDTO quiz) {
        if (quiz.quizAccess() == null) {
            return false;
        }
        return quiz.quizAccess().toLowerCase(Locale.ROOT).contains("public") ||
            quiz.quizAccess().toLowerCase(Locale.ROOT).contains("unlisted");
    }

    /**
     * Only stores the column count; the slug must be put in the arguments separately for a load to
     * start.
     */
    @SuppressWarnings("unused")
    public static QuizCollectionDetailsFragment newInstance(int columnCount) {
        QuizCollectionDetailsFragment fragment = new QuizCollectionDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one row per quiz, in page order. Only the first history matching a quiz id is used.
     */
    List<QuizItemPlaceholder> fromPageableResponse(PageableResponse<MinimalQuizDTO> collectionPageableResponse, List<MinimalUserAttemptHistory> histories) {
        List<MinimalQuizDTO> responses = collectionPageableResponse.getData();
        List<QuizItemPlaceholder> placeholders = new ArrayList<>();
        for (MinimalQuizDTO quiz : responses) {
            // Check if history exists
            Optional<MinimalUserAttemptHistory> history = histories.stream()
                .filter(q -> q.getQuizId().equals(quiz.id()))
                .findFirst();

            // Stays empty when there is no history, or when the history has no attempt report.
            String score = "";
            if (history.isPresent()) {
                MinimalUserAttemptHistory quizHistory = history.get();
                if(quizHistory.getQuizAttemptReport() != null) {
                    QuizAttemptReport quizAttemptReport = quizHistory.getQuizAttemptReport();
                    // Points as a float percentage after the symbol in the string: 7 of 10 points
                    // gives "70.0%".
                    score = "\uD83C\uDFAF " + (quizAttemptReport.getUserPoints() * 100.0f / quizAttemptReport.getTotalPoints()) + "%";
                }

                // A row with history carries its start time; the row built below passes null
                // instead.
                placeholders.add(new QuizItemPlaceholder(
                    quiz.id(),
                    quiz.title(),
                    quiz.description(),
                    String.valueOf(quiz.durationInSeconds()),
                    quizHistory.getStartTime(),
                    score));
            } else {
                placeholders.add(new QuizItemPlaceholder(
                    quiz.id(),
                    quiz.title(),
                    quiz.description(),
                    String.valueOf(quiz.durationInSeconds()),
                    null,
                    score));
            }
        }

        return placeholders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getContext();
        // Both services are obtained here, before onCreateView can start a load.
        quizCollectionService = QuizCollectionService.getInstance(getContext());
        quizTakingService = QuizTakingService.getInstance(getContext());
        if (getArguments() != null) {
            quizCollectionSlug = getArguments().getString("quiz_collection_slug");
            UkataLogger.i("Quiz collection slug id: " + quizCollectionSlug);
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(
            R.layout.fragment_quiz_collection_details_list,
            container, false);

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        quizCollectionTitle = view.findViewById(R.id.quizCollectionTitle);
        loadMoreButton = view.findViewById(R.id.loadMoreQuizButton);

        // The adapter gets allQuizzes itself, so rows kept by the fragment reappear when the view
        // is recreated.
        adapter = new QuizItemsViewAdapter(
            allQuizzes
        );
        recyclerView.setAdapter(adapter);

        loadMoreButton.setOnClickListener(v -> {
            // Moves to the next page before loading. handleLoadedQuizzes then overwrites page with
            // the server's index; a failed load moves it back.
            page++;
            DialogHelper.showProgressDialog(getContext(), "Loading more quizzes", "Please wait...");
            getQuizWithHistory();
        });

        // A fresh fragment loads page 0. A recreated view with rows kept makes no request and only
        // restores the button state: 25 total and 25 rows keep it disabled.
        if (quizCollectionSlug != null && allQuizzes.isEmpty()) {
            DialogHelper.showProgressDialog(getContext(), "Loading quiz collection details", "Please wait...");
            getQuizWithHistory();
        } else {
            UkataLogger.i("There are some items available, not loading more, user can click load more button");
            if (totalItems > 0 && totalItems <= allQuizzes.size()) {
                loadMoreButton.setEnabled(false);
            }
        }

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuizAccessCheck(QuizLoadRequestEvent quizAccessCheckRequestEvent) {
        UkataLogger.i("Quiz load Event received: " + quizAccessCheckRequestEvent);
        // Only quizzes from pages already loaded can be found; any other id gets the toast below.
        Optional<MinimalQuizDTO> requestedQuiz = allMinimalQuizzes.stream()
            .filter(q-> q.id().equals(quizAccessCheckRequestEvent.getQuizId()))
            .findFirst();

        if (!requestedQuiz.isPresent()) {
            Commons.showToast(getContext(), "Cannot load the quiz right now. Please try another", Commons.ToastType.INFO);
            return;
        }
        MinimalQuizDTO quiz = requestedQuiz.get();
        Bundle args = new Bundle();
        args.putString("quiz_id", quiz.id());

        // getActivity returns null once the fragment is detached, and this handler then stops.
        Launcher launcher = (Launcher) getActivity();
        if (null == launcher) {
            UkataLogger.e("Activity is not launcher, cannot show unlock dialog");
            return;
        }

        // Upgraded users, and anyone opening a quiz whose access text passes
        // isQuizAccessibleToPublicUser, go straight to the quiz screen with the "quiz_id"
        // argument.
        if (Commons.isUpgradedUser(getActivity()) || isQuizAccessibleToPublicUser(quiz)) {
            launcher.loadScreen("taking_quiz_screen", args);
            return;
        }

        if (getActivity() instanceof Launcher) {
            // Other users are asked first, and showUnlockDialog is posted to the main looper only
            // when they confirm.
            DialogHelper.showConfirmDialog(
                launcher,
                "This content is for subscribers only. \n\n Do you want to upgrade now?",
                (DialogInterface dialog) -> {
                    // Open the unlock dialog on the main thread
                    new Handler(requireContext().getMainLooper()).post(launcher::showUnlockDialog);
                }
            );
            return;
        }
        UkataLogger.e("Activity is not launcher, cannot show unlock dialog");
        Commons.showToast(getContext(), "You need to upgrade to access this quiz", Commons.ToastType.INFO);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so quiz events reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
