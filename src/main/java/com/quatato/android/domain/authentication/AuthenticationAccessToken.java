/*
 * Gson fills the three fields from the JSON keys access_token, token_type and expires_in through
 * the SerializedName annotations. The public constructor is for code that builds a token directly.
 * expiresIn is a boxed Long, so it can be null.
 */
package com.quatato.android.domain.authentication;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The OAuth2 token answer of the tenant server's token call, as Gson reads it.
 */
public class AuthenticationAccessToken {
    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("token_type")
    private final String tokenType;
    @SerializedName("expires_in")
    private final Long expiresIn;

    public AuthenticationAccessToken(String accessToken, String tokenType, Long expiresIn) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** "Bearer" unless the server names another type. */
    public String getTokenType() {
        // For example, a null or empty token_type both give "Bearer". equals and hashCode still
        // use the raw field, so a token with a null type and one with an empty type are not equal.
        return tokenType == null || tokenType.isEmpty() ? "Bearer" : tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthenticationAccessToken)) return false;
        AuthenticationAccessToken that = (AuthenticationAccessToken) o;
        return Objects.equals(accessToken, that.accessToken) && Objects.equals(tokenType, that.tokenType)
                && Objects.equals(expiresIn, that.expiresIn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, tokenType, expiresIn);
    }

    @Override
    public String toString() {
        // The access token value itself is not included in the text.
        return "AuthenticationAccessToken(tokenType=" + tokenType + ", expiresIn=" + expiresIn + ")";
    }
}
