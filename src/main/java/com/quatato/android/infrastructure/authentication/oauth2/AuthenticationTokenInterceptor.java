/*
 * An OkHttp interceptor that reads the token from the store's current state on every request. A
 * token saved by a later login therefore applies from the next request on. The header value is the
 * token type, a space, then the access token; for example, type Bearer and token abc give "Bearer
 * abc".
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.infrastructure.authentication.AuthenticationSelectors;
import com.quatato.android.state.QuatatoState;
import com.quatato.sdk.state.Store;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the admin's current token with each design-time request (not with the token call). */
public final class AuthenticationTokenInterceptor implements Interceptor {
    private final Store<QuatatoState> store;

    public AuthenticationTokenInterceptor(Store<QuatatoState> store) {
        this.store = store;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AuthenticationAccessToken token = AuthenticationSelectors.getAuthenticationAccessToken(store.getState());
        // A request that already has an Authorization header, such as the token call with its
        // Basic header, goes on unchanged. So does any request while no token or access token is
        // held.
        if (token == null || token.getAccessToken() == null || request.header("Authorization") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", token.getTokenType() + " " + token.getAccessToken())
                .build());
    }
}
