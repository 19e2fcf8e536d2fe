/*
 * Token endpoint reply: access and refresh tokens, their lifetimes, and scope.
 */
package com.cytania.ipaphonetics.models;

public record AccessTokenResponse(
    String access_token,
    String refresh_token,
    String token_type,
    int expires_in,
    int refresh_expires_in,
    String scope
) {
}
