/*
 * Runnable that trades the given refresh token for new access tokens through
 * AuthHelper.refreshToken. It saves the response with Commons.writeAccessTokensToSP, using the
 * stored activity as context.
 */
package com.cytania.ipaphonetics.future_tasks;

import android.app.Activity;

import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.helpers.AuthHelper;
import com.cytania.ipaphonetics.models.AccessTokenResponse;

public class GetAccessTokenByRefreshToken implements Runnable {

    private final String refreshToken;
    private final Activity activity;


    public GetAccessTokenByRefreshToken(String refreshToken, Activity activity) {
        this.refreshToken = refreshToken;
        this.activity = activity;

    }


    @Override
    public void run() {

        AuthHelper authHelper = new AuthHelper();
        AccessTokenResponse accessTokenResponse = authHelper.refreshToken(refreshToken);

        // A null response counts as failure: the exception stops the run before anything is
        // written, so the saved tokens stay as they were.
        if (accessTokenResponse == null) {
            throw new RuntimeException("Error refreshing token");
        }
        Commons.writeAccessTokensToSP(activity, accessTokenResponse);

    }


}
