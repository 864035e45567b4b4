/*
 * Serves as OkHttp's Authenticator for responses that need authentication. It either gets a fresh
 * token through the configured ClientGrantType and replays the request with that token, or clears
 * the stored token and returns null so the request is not retried. The store supplies the
 * remember-me flag and the client credentials, and it receives the new or cleared token. The grant
 * call is made inline, on the thread that calls authenticate.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import com.quatato.OneInternalProvider;
import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.infrastructure.authentication.AuthenticationAction;
import com.quatato.android.infrastructure.authentication.AuthenticationSelectors;
import com.quatato.android.services.authentication.ClientGrantType;
import com.quatato.android.state.QuatatoState;
import com.quatato.sdk.state.Store;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class RetryAuthenticator implements Authenticator {

    private final Store<QuatatoState> store;

    public RetryAuthenticator(final Store<QuatatoState> store) {
        this.store = store;
    }

    @Override
    public Request authenticate(final Route route, final Response response) {
        // This is true when the failed request carried no Authorization header, and such a request
        // is never retried.
        boolean responseRequiresNewToken = (response.request().header("Authorization") == null);
        // Because of the negation, this flag is true when the remember-me setting in state is off,
        // and that case also gives up.
        boolean rememberMe = !AuthenticationSelectors.getRememberMe(this.store.getState());
        ClientGrantType retry = OneInternalProvider.getRetryClientGrantType();
        // A request that was already retried after a 401 is not retried again.
        Response prior = response.priorResponse();
        boolean alreadyRetried = (prior != null && prior.code() == 401);
        // Any one of the four conditions clears the token and stops. For example, a second 401
        // whose prior response was also a 401 ends up here, which limits retries to one.
        if (responseRequiresNewToken || rememberMe || retry == null || alreadyRetried) {
            clearCurrentToken();
            return null;
        }
        AuthenticationAccessToken accessToken =
                retry.getAuthenticationResult(AuthenticationSelectors.getClientCredentials(this.store.getState()))
                     .token();
        // A null token from the grant is treated like a refusal, so the stale token is cleared as
        // well.
        if (accessToken == null) {
            clearCurrentToken();
            return null;
        }
        // The new token is stored first, and then the original request is rebuilt with the header
        // "<tokenType> <accessToken>", for example "Bearer abc", which replaces any Authorization
        // value already present.
        this.store.dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(accessToken));
        return response.request()
                       .newBuilder()
                       .header("Authorization", accessToken.getTokenType() + " " + accessToken.getAccessToken())
                       .build();
    }

    private void clearCurrentToken() {
        this.store.dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(null));
    }
}
