/*
 * Runnable that passes the given id token to AuthHelper.refreshToken. It stores the tokens that
 * come back through Commons.writeAccessTokensToSP, with the stored activity as context.
 */
package com.cytania.ipaphonetics.future_tasks;

import android.app.Activity;

import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.helpers.AuthHelper;
import com.cytania.ipaphonetics.models.AccessTokenResponse;

public class GetBackendAccessTokenByIdToken implements Runnable {

    private final String idToken;
    private final Activity activity;


    public GetBackendAccessTokenByIdToken(String idToken, Activity activity) {
        this.idToken = idToken;
        this.activity = activity;

    }


    @Override
    public void run() {

        AuthHelper authHelper = new AuthHelper();
        AccessTokenResponse accessTokenResponse = authHelper.refreshToken(idToken);

        // Null from AuthHelper is treated as failure: the RuntimeException goes to whatever
        // executes this Runnable, and nothing is saved.
        if (accessTokenResponse == null) {
            throw new RuntimeException("Error refreshing token");
        }
        Commons.writeAccessTokensToSP(activity, accessTokenResponse);

    }


}
