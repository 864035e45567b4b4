/*
 * Defines a closed set of actions for the authentication lifecycle: loading and saving remember-me
 * credentials, setting the token or credentials directly, automatic login and manual login. Most
 * operations come as Start, Success and Failure variants. Failures carry a SystemCode plus an
 * optional throwable, and the login failures also carry an optional result code. Because the class
 * is sealed, a when over these actions can be exhaustive.
 */
package com.quatato.android.infrastructure.authentication

import com.quatato.android.domain.authentication.AuthenticationAccessToken
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.sdk.logging.SystemCode

sealed class AuthenticationAction {
    object FetchRememberMeCredentialsStart: AuthenticationAction()
    /**
     * The credentials are nullable, so a successful fetch can still report that no credentials are
     * stored.
     */
    data class FetchRememberMeCredentialsSuccess(val rememberMe: Boolean,
                                                 val clientCredentials: ClientCredentials?): AuthenticationAction()
    data class FetchRememberMeCredentialsFailure(val systemCode: SystemCode,
                                                 val throwable: Throwable?): AuthenticationAction()
    object PersistRememberMeCredentials: AuthenticationAction()
    object PersistRememberMeCredentialsSuccess: AuthenticationAction()
    data class PersistRememberMeCredentialsFailure(val systemCode: SystemCode,
                                                   val throwable: Throwable?): AuthenticationAction()
    /**
     * The token is nullable, so this action can also clear the token.
     */
    data class UpdateAuthenticationAccessToken(val authenticationAccessToken: AuthenticationAccessToken?): AuthenticationAction()
    data class UpdateClientCredentials(val clientCredentials: ClientCredentials?): AuthenticationAction()
    object AutoLoginStart: AuthenticationAction()
    data class AutoLoginSuccess(val authenticationAccessToken: AuthenticationAccessToken): AuthenticationAction()
    /**
     * The throwable and resultCode default to null, so this failure can be created with only a
     * SystemCode.
     */
    data class AutoLoginFailure(val systemCode: SystemCode,
                                val throwable: Throwable? = null,
                                val resultCode: Int? = null): AuthenticationAction()
    object ClearLoginError: AuthenticationAction()
    data class PerformLoginStart(val clientCredentials: ClientCredentials,
                                 val rememberMe: Boolean): AuthenticationAction()
    /**
     * Repeats the credentials and rememberMe flag from PerformLoginStart, so this success action
     * holds all three values without needing the start action.
     */
    data class PerformLoginSuccess(val authenticationAccessToken: AuthenticationAccessToken,
                                   val clientCredentials: ClientCredentials,
                                   val rememberMe: Boolean): AuthenticationAction()
    data class PerformLoginFailure(val systemCode: SystemCode,
                                   val throwable: Throwable? = null,
                                   val resultCode: Int? = null): AuthenticationAction()
}
