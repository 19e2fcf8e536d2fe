/*
 * Reads the current user's subscriptions for a given status and posts a subscription for
 * verification to the user endpoints. Unlike the other services it has a public constructor, and
 * each instance keeps its own HttpHelper and Context for TokenHelper's auth headers.
 * getSubscription blocks the caller and returns an empty list when parsing fails.
 * getSubscriptionsAsync makes the same request in a future that fails instead. verifySubscription
 * posts a JSON body and parses the reply as a GenericResponse.
 */
package com.cytania.ipaphonetics.services;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.helpers.GsonHelper;
import com.cytania.ipaphonetics.helpers.HttpHeadersAndParams;
import com.cytania.ipaphonetics.helpers.HttpHelper;
import com.cytania.ipaphonetics.helpers.TokenHelper;
import com.cytania.ipaphonetics.models.helpers.http.GenericResponse;
import com.cytania.ipaphonetics.models.helpers.http.VerifyAndroidSubscription;
import com.cytania.ipaphonetics.models.ukata.Subscription;
import com.cytania.ipaphonetics.models.ukata.SubscriptionStatus;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class UkataBackendUserService {

    private static final String USER_API = "https://api.quizhub.example/v1/core/taker/users/";
    private final HttpHelper httpHelper = new HttpHelper();
    private final Context context;

    public UkataBackendUserService(Context context) {
        this.context = context;
    }


    public List<Subscription> getSubscription(SubscriptionStatus status) throws java.io.IOException {
        // status is appended through its string form, so the path ends in subscriptions/status/
        // followed by that text.
        String url = ServerURL.backend(USER_API + "subscriptions/status/" + status);
        final var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        final var gson = GsonHelper.getGsonWithCustomTypeAdapter();
        // The GET runs outside the try, so network IOExceptions reach the caller through the
        // throws clause and only parse errors are caught below.
        final var response = httpHelper.get(url, headersAndParams.getHeaders(), headersAndParams.getParams());
        try {
            // This TypeToken is Guava's, not Gson's, but its getType() still yields the
            // java.lang.reflect.Type that Gson's fromJson accepts.
            Type type = new TypeToken<List<Subscription>>() {
            }.getType();
            return gson.fromJson(response, type);
        } catch (Exception e) {
            UkataLogger.e("Error getting subscription: " + e.getMessage());
            // A parse failure returns an empty list, which callers cannot tell apart from a server
            // reply with no subscriptions.
            return Collections.emptyList();
        }
    }


    public CompletableFuture<List<Subscription>> getSubscriptionsAsync(SubscriptionStatus status) {
        String url = ServerURL.backend(USER_API + "subscriptions/status/" + status);
        final var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        // The Gson instance is built before the request starts and is captured by the thenApply
        // lambda.
        final var gson = GsonHelper.getGsonWithCustomTypeAdapter();
        CompletableFuture<String> asyncRequest = httpHelper.getAsync(url, headersAndParams.getHeaders(), headersAndParams.getParams());
        return asyncRequest.thenApply(response -> {
            try {
                Type type = new TypeToken<List<Subscription>>() {
                }.getType();
                return gson.fromJson(response, type);
            } catch (Exception e) {
                // Unlike getSubscription, a parse error here fails the future, and only the
                // message of the original exception is kept.
                throw new RuntimeException(e.getMessage());
            }
        });
    }


    public CompletableFuture<GenericResponse> verifySubscription(VerifyAndroidSubscription obj) {
        String url = ServerURL.backend(USER_API + "subscriptions/verify");
        final var headersAndParams = TokenHelper.prepareHttpAuthHeadersAndParams(context);
        final var gson = GsonHelper.getGsonWithCustomTypeAdapter();
        // The untyped postAsync returns the raw response String; the request object is serialized
        // with the same custom-adapter Gson used to parse the reply.
        CompletableFuture<String> asyncRequest = httpHelper.postAsync(url, gson.toJson(obj), headersAndParams.getHeaders(), headersAndParams.getParams());
        return asyncRequest.thenApply(response -> {
            try {
                return gson.fromJson(response, GenericResponse.class);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }
        });
    }
}
