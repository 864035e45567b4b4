package com.quatato.android.services.authentication;

import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;

/** Gets an access token for an admin's credentials (OAuth2 client-credentials grant). Blocks. */
public interface ClientGrantType {

    AuthenticationResult getAuthenticationResult(ClientCredentials clientCredentials);
}
