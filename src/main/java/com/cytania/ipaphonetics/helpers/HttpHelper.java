/*
 * Wraps OkHttp for blocking and CompletableFuture-based GET and POST calls. Query parameters are
 * appended through HttpUrl and each header entry is added. Typed variants parse the body with
 * GsonHelper's shared Gson, while the postJson family posts raw JSON and returns the body string.
 * Every call builds its own OkHttpClient and closes the response before returning.
 */
package com.cytania.ipaphonetics.helpers;

import com.google.gson.Gson;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.models.helpers.http.SimpleErrorResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    /**
     * Media type used for every JSON request body in this class.
     */
    public static final MediaType JSON = MediaType.get("application/json");

    /**
     * Only this GET path checks the status: a non-success reply is turned into a RuntimeException
     * carrying the server's message.
     */
    public String get(String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        OkHttpClient client = new OkHttpClient();
        // HttpUrl.parse returns null for a string it cannot read as an http or https URL.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

        // A null params map adds no query string; for example, {q=a b} becomes ?q=a%20b, encoded
        // by the builder.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
        UkataLogger.i("Getting data from: " + url, " with params: ", params);
        headers.forEach((key, value) -> {
            requestBuilder.addHeader(key, value);
        });

        Request request = requestBuilder.build();
        // try-with-resources closes the response, so the body string must be read inside the
        // block.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                UkataLogger.i("Error getting data from: ", url, response.message(), response.body());
                // The error body is assumed to be JSON of SimpleErrorResponse shape. Anything else
                // makes this parse fail instead; an empty body gives the status message.
                var errorResponse = new Gson().fromJson(response.body().string(), SimpleErrorResponse.class);
                throw new RuntimeException(errorResponse == null ? response.message() : errorResponse.getMessage());
            }
            // An OkHttp body can be read only once, so the string is kept and returned.
            String responseStr = response.body().string();
            return responseStr;
        }
    }

    /**
     * The outer try only covers scheduling the task. Errors inside the lambda complete the future
     * exceptionally.
     */
    public CompletableFuture<String> getAsync(String url, Map<String, String> headers, Map<String, String> params) {
        try {
            return CompletableFuture.supplyAsync(() -> {
                try {
                    UkataLogger.i("Getting data from: " + url);
                    var responseStr = get(url, headers, params);
                    UkataLogger.i("Response raw string: " + responseStr);
                    return responseStr;
                } catch (IOException e) {
                    // Only the message is kept; the IOException itself is not attached as the
                    // cause.
                    throw new RuntimeException(e.getMessage());
                }
            });
        } catch (Exception ie) {
            UkataLogger.e("Error getting data: " + ie.getMessage());
            throw new RuntimeException(ie.getMessage());
        }
    }

    public <T> CompletableFuture<T> getAsync(String url, Map<String, String> headers, Map<String, String> params, Class<T> typeClass) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return get(url, headers, params, typeClass);
            } catch (IOException e) {
                throw new RuntimeException(e.getMessage());
            }
        });
    }

    /**
     * Blocking typed GET: the raw string from get is parsed into typeClass with the shared Gson.
     */
    public <T> T get(String url, Map<String, String> headers, Map<String, String> params, Class<T> typeClass) throws IOException {
        var responseStr = get(url, headers, params);
        var gson = GsonHelper.getGsonWithCustomTypeAdapter();
        return gson.fromJson(responseStr, typeClass);
    }

    /**
     * Uses post, which returns the body without checking the status code.
     */
    public CompletableFuture<String> postAsync(String url, String jsonBody, Map<String, String> headers, Map<String, String> params) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                UkataLogger.i("post async");
                return post(url, jsonBody, headers, params, JSON);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Parses the post reply with the shared Gson; a parse error is unchecked, so it passes through
     * the catch and fails the future.
     */
    public <T> CompletableFuture<T> postAsync(String url, String jsonBody, Map<String, String> headers, Map<String, String> params, Class<T> typeClass) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                UkataLogger.i("post async with type");
                var responseStr = post(url, jsonBody, headers, params, JSON);
                var gson = GsonHelper.getGsonWithCustomTypeAdapter();
                return gson.fromJson(responseStr, typeClass);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Unlike get, the response status is not inspected: error replies are returned as text too.
     */
    public String post(String url, String jsonBody, Map<String, String> headers, Map<String, String> params, MediaType contentType) throws IOException {
        UkataLogger.i("post to url: " + url);
        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        // This older RequestBody.create overload takes the media type first, so the contentType
        // argument sets the request's Content-Type.
        Request.Builder requestBuilder = new Request.Builder()
                .post(RequestBody.create(contentType, jsonBody))
                .url(urlBuilder.build());

        headers.forEach((key, value) -> {
            requestBuilder.addHeader(key, value);
        });

        Request request = requestBuilder.build();
        try (Response response = client.newCall(request).execute()) {
            String responseStr = response.body().string();
            UkataLogger.i("post response: " + responseStr);
            return responseStr;
        }
    }


    /**
     * Adds only a Content-Type header; used by AuthHelper's public token exchanges.
     */
    public String postJson(String url, String jsonBody) throws IOException {
        return postJson(url, jsonBody, Map.of(
                "Content-Type", "application/json"
        ));
    }

    /**
     * Sends the token as a Bearer Authorization header next to the Content-Type.
     */
    public String postJson(String url, String jsonBody, String token) throws IOException {
        return postJson(url, jsonBody, Map.of(
                "Authorization", "Bearer " + token,
                "Content-Type", "application/json"
        ));
    }

    /**
     * Takes a full URL with no query-parameter handling, and turns an IOException into a logged
     * RuntimeException.
     */
    private String postJson(String url, String jsonBody, Map<String, String> headers) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(jsonBody, JSON);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);
        headers.forEach((key, value) -> {
            requestBuilder.addHeader(key, value);
        });

        Request request = requestBuilder.build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            UkataLogger.e("Error posting data: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Asynchronous form of the header-map postJson, running on the common ForkJoinPool.
     */
    private CompletableFuture<String> postJsonAsync(String url, String jsonBody, Map<String, String> headers) {
        try {
            return CompletableFuture.supplyAsync(() -> {
                return postJson(url, jsonBody, headers);
            });
        } catch (Exception e) {
            UkataLogger.e("Error posting data: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

}
