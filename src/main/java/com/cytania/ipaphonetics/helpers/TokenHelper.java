/*
 * Builds HTTP headers for authenticated requests from the stored access token and checks how long
 * a JWT has left before it expires. The header builders read the token, and if it is missing they
 * return an empty header map, dropping any headers the caller passed in; otherwise they add a JSON
 * content type and a Bearer authorization header. The expiry checks decode the token and compare
 * its exp claim with the current clock.
 */
package com.cytania.ipaphonetics.helpers;

import android.content.Context;

import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.cytania.ipaphonetics.gvlibs.other.Commons;
import com.cytania.ipaphonetics.gvlibs.other.UkataLogger;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TokenHelper {

    public static HttpHeadersAndParams prepareHttpAuthHeadersAndParams(Context context) {
        // Delegates with an empty parameter map, so callers without query parameters get the same
        // header logic.
        return prepareHttpAuthHeadersAndParams(context, Collections.emptyMap());
    }

    public static HttpHeadersAndParams prepareHttpAuthHeadersAndParams(final Context context, Map<String, String> requestParams) {
        Map<String, String> headers = new HashMap<>();
        String accessToken = getAccessTokenFromSP(context);
        if (accessToken == null || accessToken.isEmpty()) {
            UkataLogger.e("Token is null or empty, use empty headers");
            return new HttpHeadersAndParams(new HashMap<>(), requestParams);
        }
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + getAccessTokenFromSP(context));
        return new HttpHeadersAndParams(headers, requestParams);
    }

    public static HttpHeadersAndParams prepareHttpAuthHeadersAndParams(Context context, Map<String, String> headers, Map<String, String> requestParams) {
        String accessToken = getAccessTokenFromSP(context);
        if (accessToken == null || accessToken.isEmpty()) {
            UkataLogger.e("Token is null or empty, use empty headers");
            return new HttpHeadersAndParams(new HashMap<>(), requestParams);
        }
        // The caller's map is copied rather than changed, and the two fixed headers overwrite any
        // same-named keys in it.
        Map<String, String> finalHeaders = new HashMap<>(headers);
        finalHeaders.put("Content-Type", "application/json");
        finalHeaders.put("Authorization", "Bearer " + getAccessTokenFromSP(context));
        return new HttpHeadersAndParams(finalHeaders, requestParams);
    }

    private static DecodedJWT decodeJwt(String token) {
        return JWT.decode(token);
    }

    public static String getAccessTokenFromSP(Context context) {
        // The empty-string default means a token that was never stored fails the null-or-empty
        // checks above.
        return Commons.getStringFromSP(context, "ukata_access_token", "");
    }

    public static long getSecondsToTokenExpiration(String token) {
        DecodedJWT decodedToken = decodeJwt(token);
        // Negative once the token has expired, and the division truncates toward zero: an expiry
        // 1500 ms in the past gives -1, one 30500 ms ahead gives 30.
        return (decodedToken.getExpiresAt().getTime() - System.currentTimeMillis()) / 1000;
    }

    public static boolean isTokenExpired(String token) {
        // Uses a 60-second margin, so a token with 45 seconds left already counts as expired.
        return willTokenExpireIn(token, 60);
    }

    public static boolean willTokenExpireIn(String token, int expirationTimeInSeconds) {
        if (token == null || token.isEmpty()) {
            return true;
        }
        DecodedJWT decodedToken = decodeJwt(token);
        // The 1000L keeps the millisecond margin in long arithmetic so large second counts cannot
        // overflow int.
        return decodedToken.getExpiresAt().before(new Date(System.currentTimeMillis() + expirationTimeInSeconds * 1000L));
    }

}
