/*
 * Calls the quiz-taker endpoints: it loads a quiz for taking, submits answers to finish an
 * attempt, and fetches attempt reports, paged attempt lists and per-quiz attempt history. A
 * singleton keeps the Context that TokenHelper needs for the auth headers and parameters, which
 * every method builds on the caller's thread. The request and the parse then run inside futures.
 * Two methods use HttpHelper's typed getAsync and postAsync overloads. The rest parse the response
 * string with the custom-adapter Gson, either in a thenApply stage or inside a supplyAsync task.
 */
package com.cytania.ipaphonetics.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.GsonHelper;
import com.cytania.ipaphonetics.helpers.HttpHeadersAndParams;
import com.cytania.ipaphonetics.helpers.HttpHelper;
import com.cytania.ipaphonetics.helpers.TokenHelper;
import com.cytania.ipaphonetics.models.helpers.http.PageableResponse;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.FullAttemptReport;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.MinimalUserAttemptHistory;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuizAttemptReport;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.QuizTakerFullDTO;
import com.cytania.ipaphonetics.models.ukata.quiz.taker.UserQuizAttempt;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class QuizTakingService {
    /**
     * Holds this service's singleton. getInstance is unsynchronized and keeps the first Context.
     */
    private static QuizTakingService quizTakingService;

    private static final String QUIZ_TAKING_API = "https://api.quizhub.example/v1/core/taker/quizzes/";

    private final HttpHelper httpHelper;

    private final Context context;

    private QuizTakingService(Context context) {
        httpHelper = new HttpHelper();
        this.context = context;
    }

    public static QuizTakingService getInstance(Context context) {
        if (quizTakingService == null) {
            quizTakingService = new QuizTakingService(context);
        }
        return quizTakingService;
    }

    /**
     * Like the other methods, the POST and the JSON parsing run in the returned future, off the
     * caller's thread.
     */
    public CompletableFuture<List<MinimalUserAttemptHistory>> getAttemptHistoryOfQuizzes(List<String> quizIds) {
        // the quiz ids are sent in the request body
        final var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        String url = ServerURL.backend(QUIZ_TAKING_API + "attempts/history");
        // TokenHelper is called on the caller's thread before the task is queued; the lambda only
        // captures the headers and params it produced.
        return CompletableFuture.supplyAsync(() -> {
            try {
                final var gson = GsonHelper.getGsonWithCustomTypeAdapter();
                // This local HttpHelper shadows the instance field, so this request goes through a
                // new helper rather than the shared one.
                final var httpHelper = new HttpHelper();
                // The id list is serialized as a JSON array, e.g. ["q1","q2"], and HttpHelper.JSON
                // is passed as the body's content type argument.
                final var response = httpHelper.post(url, gson.toJson(quizIds), headersAndParams.getHeaders(), headersAndParams.getParams(), HttpHelper.JSON);
                List<MinimalUserAttemptHistory> attemptHistory = gson.fromJson(response, new TypeToken<List<MinimalUserAttemptHistory>>() {
                }.getType());
                return attemptHistory;
            } catch (IOException e) {
                // A network failure fails the returned future.
                throw new RuntimeException(e);
            }
        });
    }

    public CompletableFuture<FullAttemptReport> getAttemptReport(String attemptId){
        final var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        // For attemptId "a1" the path ends in taker/quizzes/parsed/attempts/a1/results.
        String url = ServerURL.backend(QUIZ_TAKING_API + "parsed/attempts/" + attemptId + "/results");
        // The typed overload returns an already parsed FullAttemptReport, so no thenApply stage is
        // needed here.
        return httpHelper.getAsync(url, headersAndParams.getHeaders(), headersAndParams.getParams(), FullAttemptReport.class);
    }

    public CompletableFuture<PageableResponse<UserQuizAttempt>> listUserAttempts(int page, int size) {
        UkataLogger.i("listUserAttempts: ", page, size);
        final var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        // page and size go in the URL string itself, while TokenHelper's params are still passed
        // separately to getAsync.
        String url = ServerURL.backend(QUIZ_TAKING_API + "list-attempts?page=" + page + "&size=" + size);
        return httpHelper.getAsync(url, headersAndParams.getHeaders(), headersAndParams.getParams()).thenApply(response -> {
            try {
                UkataLogger.i("List user attempts response: ", response);
                Type type = new TypeToken<PageableResponse<UserQuizAttempt>>() {
                }.getType();
                // This uses the custom-adapter Gson, unlike QuizCollectionService, which parses
                // with a plain Gson.
                return GsonHelper.getGsonWithCustomTypeAdapter().fromJson(response, type);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public CompletableFuture<QuizTakerFullDTO> load(String quizId) {
        var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        String url = ServerURL.backend(QUIZ_TAKING_API + "parsed/" + quizId + "/no");
        return httpHelper.getAsync(url, headersAndParams.getHeaders(), headersAndParams.getParams()).thenApply(response -> {
            try {
                UkataLogger.i("Full Quiz taker dto response: ", response);
                return GsonHelper.getGsonWithCustomTypeAdapter().fromJson(response, QuizTakerFullDTO.class);
            } catch (Exception e) {
                // Only the message is kept, so the original exception and its stack trace are not
                // attached as the cause.
                throw new RuntimeException(e.getMessage());
            }
        });
    }

    public CompletableFuture<QuizAttemptReport> submitAttempt(String attemptId, Map<String, List<String>> answers) {
        var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        String url = ServerURL.backend(QUIZ_TAKING_API + "finish/" + attemptId);
        // The answers map is serialized as a JSON object, e.g. key "k1" with ["x","y"] becomes
        // {"k1":["x","y"]}.
        var gson = GsonHelper.getGsonWithCustomTypeAdapter();

        // The typed postAsync overload parses the response into a QuizAttemptReport itself.
        return httpHelper.postAsync(url, gson.toJson(answers), headersAndParams.getHeaders(), headersAndParams.getParams(), QuizAttemptReport.class);
    }
}
