/*
 * Fetches example sentences for a phrase from the dictionary endpoint and returns them,
 * asynchronously, as a list of strings. A lazily created singleton holds the first Context it is
 * given and one HttpHelper. getExamples checks its input and builds the query parameters on the
 * caller's thread. It then runs the blocking GET and the Gson parse inside a supplyAsync task.
 */
package com.cytania.ipaphonetics.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.GsonHelper;
import com.cytania.ipaphonetics.helpers.HttpHelper;
import com.cytania.ipaphonetics.helpers.SolrHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class DictionaryService {
    private static final String DICTIONARY_API = "https://api.quizhub.example/v1/core/public/dictionary/";
    private final Context context;
    private final HttpHelper httpHelper = new HttpHelper();
    private static DictionaryService dictionaryService;

    private DictionaryService(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so concurrent first calls still create exactly one instance; every later call
     * ignores its Context argument.
     */
    public static synchronized DictionaryService getInstance(Context context) {
        if (dictionaryService == null) {
            dictionaryService = new DictionaryService(context);
        }
        return dictionaryService;
    }

    public CompletableFuture<List<String>> getExamples(String phrase, int minWord, int maxWord, int examplesCount, String collection) {
        // if the phrase is empty or null, throws an exception

        if (phrase == null || phrase.isEmpty()) {
            // The check and the throw run before any future exists, so a caller passing "" gets
            // IllegalArgumentException directly rather than a failed future.
            UkataLogger.e("Phrase is null or empty");
            throw new IllegalArgumentException("Phrase is null or empty");
        }
        // A null collection is treated as empty, and an empty collection means no "collection"
        // parameter is sent at all.
        if (collection == null){
            collection = "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("query", SolrHelper.convertToSolrString(phrase));
        params.put("min_word", String.valueOf(minWord));
        params.put("max_word", String.valueOf(maxWord));
        params.put("examples_count", String.valueOf(examplesCount));
        if (!collection.isEmpty()) {
            params.put("collection", collection);
        }
        String url = ServerURL.backend(DICTIONARY_API + "examples");
        // supplyAsync with no executor runs on the common ForkJoinPool, so the blocking
        // httpHelper.get call occupies a pool thread until it returns.
        return CompletableFuture.supplyAsync(() -> {
            try {
                String response = httpHelper.get(url, Collections.emptyMap(), params);
                Gson gson = GsonHelper.getGsonWithCustomTypeAdapter();
                return gson.fromJson(response, (new TypeToken<List<String>>() {
                }.getType()));
            } catch (IOException e) {
                // Wrapping the IOException fails the future; join() surfaces it as a
                // CompletionException and get() as an ExecutionException.
                throw new RuntimeException(e);
            }
        });
    }


}
