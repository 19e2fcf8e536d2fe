/*
 * Loads quiz collections from the server, either as a page of collections or as one collection
 * with paging, and returns them as futures of parsed models. A lazily created singleton keeps the
 * first Context, which TokenHelper uses to build the auth headers and parameters for each request.
 * Both methods build their URL through ServerURL.backend and start httpHelper.getAsync. They then
 * parse the response string with plain Gson in a thenApply stage, where any exception is rethrown
 * as a RuntimeException and so fails the returned future.
 */
package com.cytania.ipaphonetics.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.HttpHeadersAndParams;
import com.cytania.ipaphonetics.helpers.HttpHelper;
import com.cytania.ipaphonetics.helpers.TokenHelper;
import com.cytania.ipaphonetics.models.helpers.http.PageableResponse;
import com.cytania.ipaphonetics.models.ukata.quiz.QuizCollection;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Class to get quiz collections from the server
 */

public class QuizCollectionService {
    private static QuizCollectionService quizCollectionService;
    private static final String QUIZ_COLLECTIONS_ENDPOINT = "https://api.quizhub.example/v1/core/public/quizzes/collections";

    private final HttpHelper httpHelper;

    private final Context context;

    private QuizCollectionService(Context context) {
        httpHelper = new HttpHelper();
        this.context = context;
    }

    /**
     * Not synchronized, unlike DictionaryService: two threads making the first call at once may
     * each construct an instance, and the last assignment wins.
     */
    public static QuizCollectionService getInstance(Context context) {
        if (quizCollectionService == null) {
            quizCollectionService = new QuizCollectionService(context);
        }
        return quizCollectionService;
    }

    public CompletableFuture<PageableResponse<QuizCollection>> list(int page, int size) {
        // Send a get request
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // page and size are handed to TokenHelper, and the params it returns, not the local map,
        // are what the request sends and what gets logged.
        final var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context, params);
        UkataLogger.i("Loading quiz collections with params: ", headersAndParams.getParams());

        var request = httpHelper.getAsync(ServerURL.backend(QUIZ_COLLECTIONS_ENDPOINT), headersAndParams.getHeaders(), headersAndParams.getParams());
        CompletableFuture<PageableResponse<QuizCollection>> collections = request.thenApply(response -> {
            try {
                UkataLogger.i("Quiz collections response: ", response);
                Gson gson = new Gson();
                // An anonymous TypeToken subclass captures the full generic type
                // PageableResponse<QuizCollection>, which a Class literal cannot express.
                Type type = new TypeToken<PageableResponse<QuizCollection>>() {
                }.getType();
                return gson.fromJson(response, type);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        return collections;
    }


    public CompletableFuture<QuizCollection> single(String id, int page, int size) {
        var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        // For id "abc", page 0 and size 10 the path passed to ServerURL.backend ends in
        // collections/abc?page=0&size=10.
        String url = ServerURL.backend(QUIZ_COLLECTIONS_ENDPOINT + "/" + id + "?page=" + page + "&size=" + size);
        // The auth header goes as a header; page and size are already in the URL.
        return httpHelper.getAsync(url, headersAndParams.getHeaders(), headersAndParams.getParams()).thenApply(response -> {
            try {
                UkataLogger.i("Quiz collections response: ", response);
                Gson gson = new Gson();
                // A single non-generic object is expected here, so a Class literal is enough for
                // Gson.
                return gson.fromJson(response, QuizCollection.class);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
