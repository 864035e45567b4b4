/*
 * Folds authentication actions into the authentication part of QuatatoState, starting from a
 * default AuthenticationState when there is none yet. Automatic and manual login set
 * isAuthenticating on start and clear it when they end. Success stores the token and clears the
 * result code, system code and throwable. Failure drops the token and records all three.
 */
package com.quatato.android.infrastructure.authentication

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

internal fun authenticationReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    val current = state.authenticationState ?: AuthenticationState()
    // Returning the incoming state object itself lets other actions pass through without adding an
    // authenticationState where there was none.
    if (action !is AuthenticationAction) return@Reducer state
    val next = when (action) {
        // A fetch success with null credentials keeps the credentials already held, so only
        // rememberMe changes. Start and persist actions change no field, but the result is still
        // stored back, so a state without authenticationState gains a default one.
        AuthenticationAction.FetchRememberMeCredentialsStart -> current
        is AuthenticationAction.FetchRememberMeCredentialsSuccess -> current.copy(
            rememberMe = action.rememberMe,
            clientCredentials = action.clientCredentials ?: current.clientCredentials,
        )
        is AuthenticationAction.FetchRememberMeCredentialsFailure -> current.copy(systemCode = action.systemCode, throwable = action.throwable)
        AuthenticationAction.PersistRememberMeCredentials,
        AuthenticationAction.PersistRememberMeCredentialsSuccess -> current
        is AuthenticationAction.PersistRememberMeCredentialsFailure -> current.copy(systemCode = action.systemCode, throwable = action.throwable)
        is AuthenticationAction.UpdateAuthenticationAccessToken -> current.copy(authenticationAccessToken = action.authenticationAccessToken)
        is AuthenticationAction.UpdateClientCredentials -> current.copy(clientCredentials = action.clientCredentials)
        AuthenticationAction.AutoLoginStart -> current.copy(isAuthenticating = true)
        is AuthenticationAction.AutoLoginSuccess -> current.copy(
            isAuthenticating = false,
            authenticationAccessToken = action.authenticationAccessToken,
            authenticationResultCode = null, systemCode = null, throwable = null,
        )
        is AuthenticationAction.AutoLoginFailure -> current.copy(
            isAuthenticating = false, authenticationAccessToken = null,
            authenticationResultCode = action.resultCode, systemCode = action.systemCode, throwable = action.throwable,
        )
        // Only the error fields are cleared. The token, credentials and isAuthenticating stay as
        // they are.
        AuthenticationAction.ClearLoginError -> current.copy(authenticationResultCode = null, systemCode = null, throwable = null)
        is AuthenticationAction.PerformLoginStart -> current.copy(isAuthenticating = true)
        is AuthenticationAction.PerformLoginSuccess -> current.copy(
            isAuthenticating = false,
            hasManuallyAuthenticatedOnce = true,
            authenticationAccessToken = action.authenticationAccessToken,
            clientCredentials = action.clientCredentials,
            rememberMe = action.rememberMe,
            authenticationResultCode = null, systemCode = null, throwable = null,
        )
        is AuthenticationAction.PerformLoginFailure -> current.copy(
            isAuthenticating = false, authenticationAccessToken = null,
            authenticationResultCode = action.resultCode, systemCode = action.systemCode, throwable = action.throwable,
        )
    }
    state.copy(authenticationState = next)
}
