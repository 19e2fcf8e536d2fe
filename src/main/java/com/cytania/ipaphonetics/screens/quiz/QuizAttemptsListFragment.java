/*
 * Lists the signed-in user's quiz attempts in a RecyclerView, loading them from the quiz-taking
 * service ten per page. The item list, page index and server total are fields shared across calls.
 * The adapter holds the same list object, so rows appear by appending to the list and notifying
 * the adapter. The load-more button advances the page and requests again. Each response is
 * converted to attempt items, filtered by id against rows already shown, and appended on the UI
 * thread. The button is disabled once the list holds as many items as the server reports.
 */
package com.cytania.ipaphonetics.screens.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytania.ipaphonetics.Launcher;
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.quiz.QuizAttemptRecyclerViewAdapter;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.AuthHelper;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.helpers.UIThreadHelper;
import com.cytania.ipaphonetics.models.helpers.http.PageableResponse;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.UserQuizAttempt;
import com.cytania.ipaphonetics.screens.placeholder.QuizAttemptPlaceholder;
import com.cytania.ipaphonetics.services.QuizTakingService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class QuizAttemptsListFragment extends Fragment {
    RecyclerView recyclerView;

    QuizAttemptRecyclerViewAdapter adapter;

    private QuizTakingService quizTakingService;

    /**
     * Page size sent with every list request.
     */
    private final int size = 10;

    FloatingActionButton loadMoreAttemptsButton;

    /**
     * Passed to the adapter by reference; as a fragment field it outlives the view, so a recreated
     * view reuses rows already loaded.
     */
    List<QuizAttemptPlaceholder.QuizAttemptItem> attemptItemList = new ArrayList<>();

    private int page = 0;

    /**
     * Server-reported total, zero until the first response arrives; the check in onCreateView
     * relies on that.
     */
    private long totalItems = 0;
    /**
     * Maps each attempt in the response to an item in the same order, turning its status into a
     * string.
     */
    private List<QuizAttemptPlaceholder.QuizAttemptItem> fromPageableResponse(PageableResponse<UserQuizAttempt> response) {
        List<UserQuizAttempt> quizAttempts = response.getData();
        List<QuizAttemptPlaceholder.QuizAttemptItem> attemptItems = new ArrayList<>();
        quizAttempts.forEach(userQuizAttempt -> {
            QuizAttemptPlaceholder.QuizAttemptItem attemptItem = new QuizAttemptPlaceholder.QuizAttemptItem(
                    userQuizAttempt.getId(),
                    userQuizAttempt.getQuizTitle(),
                    userQuizAttempt.getQuizId(),
                    userQuizAttempt.getStartTime(),
                    userQuizAttempt.getCompletedTime(),
                    userQuizAttempt.getStatus().toString()
            );
            attemptItems.add(attemptItem);
        });
        return attemptItems;
    }

    private void handleListAttemptsApiResponse(PageableResponse<UserQuizAttempt> response) {
        this.totalItems = response.getTotalItems();
        // The server's page index replaces the local one, so later load-more taps count from the
        // page that was actually returned.
        this.page = response.getPageIndex();
        int currentSize = this.attemptItemList.size();
        List<String> existingIds = this.attemptItemList.stream().map(QuizAttemptPlaceholder.QuizAttemptItem::id).collect(Collectors.toList());
        // Ids already listed are dropped, so overlapping pages add no duplicate rows. If a 10-item
        // page repeats 3 listed ids, only 7 rows are appended.
        List<QuizAttemptPlaceholder.QuizAttemptItem> items = fromPageableResponse(response).stream().filter(quizAttemptItem -> !existingIds.contains(quizAttemptItem.id())).collect(Collectors.toList());
        // The list is changed in the main-looper post with its notification, so a layout pass
        // never sees rows the adapter was not told of.
        UIThreadHelper.runOnUIThread(() -> {
            this.attemptItemList.addAll(items);
            UkataLogger.i("All items: ", this.attemptItemList.size(), " vs total items: ", this.totalItems);
            // With a server total of 23 and pages of 10, the third page brings the list to 23 and
            // the button is turned off.
            if (this.attemptItemList.size() >= this.totalItems) this.loadMoreAttemptsButton.setEnabled(false);
            // The new rows were appended after the old end: with 10 existing rows and 5 new, it
            // notifies an insert from 10 for 5 items.
            this.adapter.notifyItemRangeInserted(currentSize, items.size());
            DialogHelper.hideProgressDialog(getContext());
        });
    }
    private void loadAttemptsFromApi() {
        DialogHelper.showProgressDialog(getContext(), "Loading your quiz attempts", "Please wait...");
        // thenAccept runs on whichever thread completes the future, so the handler relies on
        // posting for UI work. A failed request closes the dialog with a message, and a failed
        // load-more gives its page back so the next tap asks for it again.
        this.quizTakingService.listUserAttempts(page, size).thenAccept(response -> {
            this.handleListAttemptsApiResponse(response);
        }).exceptionally(throwable -> {
            UkataLogger.e(throwable.getMessage());
            UIThreadHelper.runOnUIThread(() -> {
                // The guard keeps the page from going below zero when the first load fails, so a
                // retry asks for page zero again.
                if (this.page > 0) this.page--;
                // The RecyclerView's context is used because the fragment's own context can be
                // null after the fragment detaches.
                DialogHelper.hideProgressDialog(recyclerView.getContext());
                Commons.showToast(recyclerView.getContext(), "Failed to load your quiz attempts", Commons.ToastType.WARNING);
            });
            return null;
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quizTakingService = QuizTakingService.getInstance(getContext());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_attempts_list, container, false);
        // When signing in is needed, a toast is shown and the Home screen is requested, but setup
        // below still runs after that request.
        if (AuthHelper.needSignInToGetAccessToken(getContext())) {
            Commons.showToast(getContext(), "Please sign in to view your quiz attempts");
            ((Launcher) getActivity()).loadScreen("Home", false);
        }
        loadMoreAttemptsButton = view.findViewById(R.id.loadMoreAttemptsButton);
        recyclerView = view.findViewById(R.id.attempts_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the fragment's own list, which the appends in the response handler
        // change directly.
        this.adapter = new QuizAttemptRecyclerViewAdapter(this.attemptItemList);
        recyclerView.setAdapter(this.adapter);
        loadMoreAttemptsButton.setOnClickListener(v -> {
            // The page is incremented before the request is built, so the next page is asked for;
            // a failed request takes it back.
            UkataLogger.i("Loading more attempts, page: ", ++page);
            loadAttemptsFromApi();
        });

        // Only an empty list starts a load here; a view recreated with rows already kept leaves
        // further loading to the button.
        if (this.attemptItemList.isEmpty()) {
            loadAttemptsFromApi();
        } else {
            UkataLogger.i("There are some items available, not loading more, user can click load more button");
            // The totalItems > 0 test skips this check until a response has set the total.
            if (this.totalItems > 0 && this.attemptItemList.size() >= this.totalItems) {
                UkataLogger.i("All collections loaded, no more items to load");
                loadMoreAttemptsButton.setEnabled(false);
            }
        }
        return view;
    }
}
