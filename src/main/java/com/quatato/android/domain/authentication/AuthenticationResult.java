package com.quatato.android.domain.authentication;

/**
 * The outcome of a token request: the token when it was granted, else the error and the HTTP code.
 */
public abstract class AuthenticationResult {

    public abstract AuthenticationAccessToken token();

    public abstract Throwable error();

    public abstract Integer code();
}
