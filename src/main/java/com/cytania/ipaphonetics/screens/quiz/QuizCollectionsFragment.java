/*
 * Shows all quiz collections page by page, with a button that loads further pages. onCreateView
 * sets the adapter over allCollections and, when nothing is kept yet, requests the current page;
 * the load-more button raises page first and then requests it. Each reply goes to
 * handlePageableResponse. Inside UIThreadHelper.runOnUIThread it turns the page into rows, drops
 * ids already shown, appends the rest and notifies the adapter. Failures go to handleFailedLoad,
 * which lowers the page again. page, totalItems and allCollections are shared by these steps.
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
import com.cytania.ipaphonetics.R;
import com.cytania.ipaphonetics.adapter.quiz.QuizCollectionRecyclerViewAdapter;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.DialogHelper;
import com.cytania.ipaphonetics.helpers.UIThreadHelper;
import com.cytania.ipaphonetics.models.helpers.http.PageableResponse;
import com.cytania.ipaphonetics.models.ukata.quiz.QuizCollection;
import com.cytania.ipaphonetics.screens.placeholder.QuizCollectionPlaceholder;
import com.cytania.ipaphonetics.services.QuizCollectionService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A fragment representing a list of Items.
 */
public class QuizCollectionsFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private QuizCollectionRecyclerViewAdapter adapter;

    private QuizCollectionService quizCollectionService;

    /**
     * The adapter is built over this list itself, so it is only appended to and each append is
     * followed by a notify call.
     */
    private List<QuizCollectionPlaceholder.QuizCollectionItemPlaceholder> allCollections = new ArrayList<>();
    FloatingActionButton loadMoreButton;

    /**
     * Page index sent with the next request. It is replaced by the server's index after each reply
     * and lowered after a failure.
     */
    private int page = 0;
    private int size = 10;
    /**
     * Zero until the first reply, so onCreateView requires a value above zero before disabling the
     * button.
     */
    private long totalItems = 0;

    public QuizCollectionsFragment() {
    }

    private void handlePageableResponse(PageableResponse<QuizCollection> pageableResponse) {
        UkataLogger.i("Quiz collections response: ", pageableResponse);
        UIThreadHelper.runOnUIThread(() -> {
            // From here on, page follows the index in the reply rather than the one that was
            // requested.
            page = pageableResponse.getPageIndex();
            List<QuizCollectionPlaceholder.QuizCollectionItemPlaceholder> collectionPlaceholders = fromPageableResponse(pageableResponse);
            // Taken before appending, so it is the position of the first inserted row.
            int oldCollectionSize = allCollections.size();
            // Row ids are collection slugs. A page that repeats shown slugs adds only the slugs
            // not yet shown, so a retried page adds no row twice.
            List<String> allIds = allCollections.stream().map(q-> q.id).collect(Collectors.toList());
            List<QuizCollectionPlaceholder.QuizCollectionItemPlaceholder> newItems = collectionPlaceholders.stream().filter(
                item -> !allIds.contains(item.id)
            ).collect(Collectors.toList());

            UkataLogger.i("All collections new size: " + allCollections.size());
            UkataLogger.i("New items to add: " + newItems.size());

            allCollections.addAll(newItems);
            totalItems = pageableResponse.getTotalItems();

            // With 25 total and size 10, the third reply brings the list to 25 and disables the
            // button.
            if (allCollections.size() >= totalItems) {
                UkataLogger.i("All collections loaded, no more items to load");
                loadMoreButton.setEnabled(false);
            }

            // The new items were appended after the old end. With 10 old items and 10 new, that
            // is positions 10 to 19.
            adapter.notifyItemRangeInserted(oldCollectionSize, newItems.size());
            DialogHelper.hideProgressDialog(getContext());
        });
    }

    /**
     * A failed request closes the dialog with a message; a failed load-more gives its page back,
     * so the next tap asks for it again.
     */
    private Void handleFailedLoad(Throwable throwable) {
        UkataLogger.e("Error loading quiz collections: " + throwable.getMessage());
        UIThreadHelper.runOnUIThread(() -> {
            // Runs on the UI thread, like the other changes to page. A failed first load stays at
            // 0.
            if (page > 0) page--;
            // The button's context is used because the request may finish after the fragment's
            // context has gone.
            DialogHelper.hideProgressDialog(loadMoreButton.getContext());
            Commons.showToast(loadMoreButton.getContext(), "Failed to load quizzes", Commons.ToastType.WARNING);
        });
        return null;
    }

    @SuppressWarnings("unused")
    public static QuizCollectionsFragment newInstance(int columnCount) {
        QuizCollectionsFragment fragment = new QuizCollectionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One row per collection, in page order. The slug becomes the row id and the quiz id count the
     * last field, so three ids give "3".
     */
    List<QuizCollectionPlaceholder.QuizCollectionItemPlaceholder> fromPageableResponse(PageableResponse<QuizCollection> collectionPageableResponse) {
        List<QuizCollection> responses = collectionPageableResponse.getData();
        List<QuizCollectionPlaceholder.QuizCollectionItemPlaceholder> placeholders = new ArrayList<>();
        for (QuizCollection collection : responses) {
            placeholders.add(new QuizCollectionPlaceholder.QuizCollectionItemPlaceholder(
                collection.slug(),
                collection.title(),
                collection.description(),
                String.valueOf(collection.quizIds().size())));
        }

        return placeholders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is obtained here, before onCreateView can send a request.
        quizCollectionService = QuizCollectionService.getInstance(getContext());
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_collections_list, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadMoreButton = view.findViewById(R.id.loadMoreCollectionButton);
        // The page is raised before the request, so a first tap after page 0 asks for page 1.
        loadMoreButton.setOnClickListener(v -> {
            page++;
            DialogHelper.showProgressDialog(getContext(), "Loading quizzes", "Please wait...");
            quizCollectionService.list(
                page,
                size).thenAccept(this::handlePageableResponse).exceptionally(this::handleFailedLoad);
        });

        adapter = new QuizCollectionRecyclerViewAdapter(allCollections);
        recyclerView.setAdapter(adapter); // Set the adapter first
        // A recreated view keeps the rows held by the fragment and sends no request. The button is
        // then disabled only when totalItems is known and already reached.
        if (allCollections.isEmpty()) {
            DialogHelper.showProgressDialog(getContext(), "Loading quizzes", "Please wait...");
            quizCollectionService.list(
                page,
                size).thenAccept(this::handlePageableResponse).exceptionally(this::handleFailedLoad);
        } else {
            UkataLogger.i("There are some items available, not loading more, user can click load more button");
            if (totalItems > 0 && allCollections.size() >= totalItems) {
                UkataLogger.i("All collections loaded, no more items to load");
                loadMoreButton.setEnabled(false);
            }
        }

        return view;
    }
}
