/*
 * Builds the value of an HTTP Basic Authorization header from the username and password of a
 * ClientCredentials object. The constructor requires the credentials and both of their strings to
 * be non-null. Equality and hashing use the same two strings, so the two stay consistent. toString
 * returns the header value itself rather than a debug description.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import com.migcomponents.migbase64.Base64;
import com.quatato.OneInternalProvider;
import com.quatato.android.domain.Constants;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.domain.systemcodes.AuthenticationCode;

import java.io.UnsupportedEncodingException;

public final class BasicAuthorizationHeader {

    private final String username;
    private final String password;

    public BasicAuthorizationHeader(final ClientCredentials clientCredentials) {
        Constants.Args.notNull(clientCredentials);
        this.username = Constants.Args.notNull(clientCredentials.getUsername());
        this.password = Constants.Args.notNull(clientCredentials.getPassword());
    }

    @SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BasicAuthorizationHeader)) {
            return false;
        }

        BasicAuthorizationHeader that = (BasicAuthorizationHeader) o;

        return this.password.equals(that.password) &&
               this.username.equals(that.username);
    }

    @Override
    public int hashCode() {
        // The password is hashed first and the username is folded in with a multiplier of 31, so
        // swapping the two strings usually gives a different hash.
        int result = this.password.hashCode();
        result = 31 * result + this.username.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The username and password are joined with a colon before encoding: username "a" and
        // password "b" become "a:b", which encodes to "YTpi", giving "Basic YTpi".
        return "Basic " +  Base64.encodeToString(usernameAndPasswordBytes(), false);
    }

    private byte[] usernameAndPasswordBytes() {
        try {
            return String.format("%s:%s", this.username, this.password).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is unavailable, the failure is logged instead of thrown, and the empty
            // array below leaves the header as "Basic " plus the encoding of no bytes.
            OneInternalProvider.getLogger().log(AuthenticationCode.ERROR_UTF8_NOT_SUPPORTED, e);
        }
        return new byte[0];
    }
}
