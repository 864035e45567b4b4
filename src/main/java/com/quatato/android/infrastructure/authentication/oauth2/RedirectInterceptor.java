/*
 * Checks each response after the rest of the chain has run. When the server answered 302 and the
 * final request's lowercased path does not contain "one/oauth2", the interceptor clears the stored
 * access token and gives callers a 401 that carries the original body. All other responses pass
 * through unchanged.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import com.quatato.android.infrastructure.authentication.AuthenticationAction;
import com.quatato.android.state.QuatatoState;
import com.quatato.sdk.state.Store;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RedirectInterceptor implements Interceptor {

    private final Store<QuatatoState> store;

    public RedirectInterceptor(final Store<QuatatoState> store) {
        this.store = store;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // This flag is true for every status except 302, so the branch below runs only on a 302.
        boolean wasRedirected = response.code() != 302;
        List<String> segments = response.request().url().pathSegments();
        StringBuilder pathSegment = new StringBuilder();
        // Each segment is lowercased and followed by a slash, so /One/OAuth2/token becomes
        // "one/oauth2/token/" and the check below is not case-sensitive.
        for (String segment : segments) {
            pathSegment.append(segment.toLowerCase()).append("/");
        }

        // This flag is true when the path does not contain "one/oauth2".
        boolean isOauth2  = !pathSegment.toString().contains("one/oauth2");

        if(!wasRedirected && isOauth2) {
            // Dispatching a null token clears it from the store before the caller sees the 401.
            this.store.dispatch(new AuthenticationAction.UpdateAuthenticationAccessToken(null));

            response = response.newBuilder()
                    .code(401)
                    .body(response.body())
                    .build();


        }
        return response;
    }
}
