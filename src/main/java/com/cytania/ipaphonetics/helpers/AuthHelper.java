/*
 * Decides whether the user must sign in, and exchanges an ID token or a refresh token for an
 * AccessTokenResponse from the backend. Both exchanges wrap the token in a SingleValueRequest,
 * post it as JSON through HttpHelper.postJson and parse the reply with a plain Gson. Any failure
 * is logged and rethrown as a RuntimeException, so callers handle one unchecked type.
 */
package com.cytania.ipaphonetics.helpers;

import android.content.Context;

import com.google.gson.Gson;
import com.cytania.ipaphonetics.gvlibs.helpers.ServerURL;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;
import com.cytania.ipaphonetics.models.AccessTokenResponse;
import com.cytania.ipaphonetics.models.SingleValueRequest;

import java.util.concurrent.CompletableFuture;

public class AuthHelper {
    /**
     * Both checks read the same shared-preferences key with "" as the default, so a token that was
     * never stored counts as empty.
     */
    public static boolean needSignInToGetAccessToken(Context context) {
        if (Commons.getStringFromSP(context, "ukata_access_token", "").isEmpty()) {
            UkataLogger.i("User need to sign in");
            return true;
        }

        // This is reached only with a non-empty token, so TokenHelper.isTokenExpired is never
        // handed the empty default.
        if (TokenHelper.isTokenExpired(Commons.getStringFromSP(context, "ukata_access_token", ""))) {
            UkataLogger.i("User need to sign in");
            return true;
        }
        return false;
    }

    /**
     * Blocks the calling thread for the whole network round trip; from the UI thread use
     * verifyIdTokenAsync instead.
     */
    public AccessTokenResponse verifyIdToken(String idToken) {
        var body = new SingleValueRequest(idToken);
        String bodyJson = new Gson().toJson(body);
        var httpHelper = new HttpHelper();
        UkataLogger.i("Verifying id token");
        try {
            String response = httpHelper.postJson(ServerURL.backend("https://api.service.example/v1/core/public/auth/google"), bodyJson);
            // postJson returns the body whatever the HTTP status is, so only a null body is
            // rejected here. Any other body goes to the Gson parse.
            if (response != null) {
                AccessTokenResponse accessTokenResponse = new Gson().fromJson(response, AccessTokenResponse.class);
                UkataLogger.i("Id token verified");
                return accessTokenResponse;
            }
            throw new Exception("Error verifying id token");
        } catch (Exception e) {
            UkataLogger.e("Error verifying id token: " + e.getMessage());
            // The catch also wraps the exception thrown just above, so a null reply and a network
            // or parse error both reach the caller as a RuntimeException whose cause is the
            // original.
            throw new RuntimeException(e);
        }
    }

    /**
     * supplyAsync runs on the common ForkJoinPool, and a RuntimeException from verifyIdToken
     * completes the future exceptionally instead of reaching the caller directly.
     */
    public CompletableFuture<AccessTokenResponse> verifyIdTokenAsync(String idToken) {
        return CompletableFuture.supplyAsync(() -> {
            return verifyIdToken(idToken);
        });
    }

    /**
     * Follows the same post, parse and wrap steps as verifyIdToken, against the refresh endpoint.
     */
    public AccessTokenResponse refreshToken(String refreshToken) {
        var httpHelper = new HttpHelper();
        String bodyJson = new Gson().toJson(new SingleValueRequest(refreshToken));
        try {
            String response = httpHelper.postJson(ServerURL.backend("https://api.service.example/v1/core/public/auth/refresh"), bodyJson);
            UkataLogger.i("Refresh token request sent");
            if (response != null) {
                AccessTokenResponse accessTokenResponse = new Gson().fromJson(response, AccessTokenResponse.class);
                UkataLogger.i("Refresh token result received");
                return accessTokenResponse;
            }
            throw new Exception("Error refresh token");
        } catch (Exception e) {
            UkataLogger.e("Error refresh token " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

}
