/*
 * Carries an authentication result: a validity flag, a reason code from UnvalidityReason and a
 * username.
 */
package com.cylano.official.objects;

public class AuthResponse {
    public boolean isValid;
    public static enum UnvalidityReason {
        PASSWORDINCORRECT,
        USERNAMEUNKNOWN
    }
    public UnvalidityReason reason;
    public String username;
}
