/*
 * Turns admin credentials into an AuthenticationResult by running the token call synchronously on
 * the calling thread. The client half of the Basic header comes from configuration in the store,
 * and the site key and host are copied from the given credentials. Any exception, from reading the
 * configuration through to the network call, becomes a result that wraps it instead of
 * propagating.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.infrastructure.authentication.oauth2.BasicAuthorizationHeader;
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors;
import com.quatato.android.services.authentication.ClientGrantType;
import com.quatato.android.state.QuatatoState;
import com.quatato.sdk.state.Store;

/**
 * Gets a token for the admin's credentials: the client is the consumer key (api key!user id) with
 * the shared secret, sent as Basic auth; the admin's user and password go in the form.
 */
public final class Retrofit2ClientGrantType implements ClientGrantType {
    private final OneClientAuthentication service;
    private final Store<QuatatoState> store;

    public Retrofit2ClientGrantType(OneClientAuthentication service, Store<QuatatoState> store) {
        this.service = service;
        this.store = store;
    }

    @Override
    public AuthenticationResult getAuthenticationResult(ClientCredentials clientCredentials) {
        try {
            QuatatoState state = store.getState();
            String consumerKey = ConfigurationSelectors.getConsumerKey().invoke(state);
            String sharedSecret = ConfigurationSelectors.getRawSharedSecret().invoke(state);
            String basic = new BasicAuthorizationHeader(new ClientCredentials(consumerKey, sharedSecret,
                    clientCredentials.getSiteKey(), clientCredentials.getHostName())).toString();
            // execute() blocks until a response arrives. An HTTP error status comes back as a
            // response rather than an exception, so it reaches the adapter the same way a success
            // does.
            return new AuthenticationResultRetrofit2Adapter(service.token(basic, "password",
                    clientCredentials.getUser(), clientCredentials.getPassword()).execute());
        } catch (Exception e) {
            return new AuthenticationResultRetrofit2Adapter(e);
        }
    }
}
