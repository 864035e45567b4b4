/*
 * Adapts either a Retrofit response or a thrown exception to AuthenticationResult, exposing the
 * token body, an error and the HTTP status code. Exactly one of the two fields is set, depending
 * on which constructor was used, and each accessor returns null when the part it needs is absent.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;

import java.io.IOException;

import retrofit2.Response;

final class AuthenticationResultRetrofit2Adapter extends AuthenticationResult {

    private final Response<AuthenticationAccessToken> response;
    private final Exception exception;

    AuthenticationResultRetrofit2Adapter(Response<AuthenticationAccessToken> response) {
        this.response = response;
        exception = null;
    }

    AuthenticationResultRetrofit2Adapter(Exception exception) {
        this.response = null;
        this.exception = exception;
    }

    @Override
    public AuthenticationAccessToken token() {
        // Retrofit gives a null body for unsuccessful responses, so the token is null both after
        // an exception and after an error status.
        return this.response == null ? null : this.response.body();
    }

    @Override
    public Throwable error() {
        try {
            // A stored exception takes priority and becomes the cause of a new Throwable.
            if (this.response == null && this.exception != null) {
                return new Throwable(this.exception);
            }
            // For an error response, the raw error-body text becomes the Throwable message; a
            // response without an error body yields null.
            return this.response == null || this.response.errorBody() == null
                    ? null
                    : new Throwable(this.response.errorBody().string());
        } catch (IOException e) {
            // If the error body cannot be read, that read failure is reported as the error
            // instead.
            return new Throwable(e);
        }
    }

    @Override
    public Integer code() {
        return this.response == null ? null : this.response.code();
    }
}
