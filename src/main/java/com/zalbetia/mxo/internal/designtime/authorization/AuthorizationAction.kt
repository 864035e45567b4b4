/*
 * Defines the closed set of authorization actions: start, success and failure triples for fetching
 * remembered credentials, auto-login and manual login, plus credential persistence and direct
 * token or credential updates. Because the class is sealed, a `when` over an action can be
 * exhaustive, so adding a subclass forces each such `when` expression to handle it.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class AuthorizationAction {

    object FetchRememberMeCredentialsStart : AuthorizationAction()

    /**
     * Credentials are nullable, so success can report the remember-me flag even when no
     * credentials come back.
     */
    data class FetchRememberMeCredentialsSuccess(val rememberMe: Boolean, val clientCredentials: ClientCredentials?) : AuthorizationAction()

    data class FetchRememberMeCredentialsFailure(val systemCode: SystemCode, val throwable: Throwable?) : AuthorizationAction()

    data class PersistRememberMeCredentials(
        val authenticationAccessToken: AuthToken,
        val clientCredentials: ClientCredentials,
        val rememberMe: Boolean
    ) : AuthorizationAction()

    object PersistRememberMeCredentialsSuccess : AuthorizationAction()

    data class PersistRememberMeCredentialsFailure(val systemCode: SystemCode, val throwable: Throwable?) : AuthorizationAction()

    /**
     * The token is nullable, so this action can carry no token as well as a new one.
     */
    data class UpdateAuthenticationAccessToken(val authenticationAccessToken: AuthToken?) : AuthorizationAction()

    data class UpdateClientCredentials(val clientCredentials: ClientCredentials?) : AuthorizationAction()

    object AutoLoginStart : AuthorizationAction()

    data class AutoLoginSuccess(val authenticationAccessToken: AuthToken) : AuthorizationAction()

    /**
     * Only systemCode is required; throwable and resultCode default to null when absent.
     */
    data class AutoLoginFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null,
        val resultCode: Int? = null
    ) : AuthorizationAction()

    object ClearLoginError : AuthorizationAction()

    data class PerformLoginStart(
        val clientCredentials: ClientCredentials,
        val rememberMe: Boolean
    ) : AuthorizationAction()

    data class PerformLoginSuccess(
        val authenticationAccessToken: AuthToken,
        val clientCredentials: ClientCredentials,
        val rememberMe: Boolean,
    ) : AuthorizationAction()

    /**
     * Mirrors AutoLoginFailure, with the same null defaults.
     */
    data class PerformLoginFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null,
        val resultCode: Int? = null
    ) : AuthorizationAction()
}
