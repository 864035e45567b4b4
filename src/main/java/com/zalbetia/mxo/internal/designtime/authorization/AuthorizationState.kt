/*
 * Holds the design time sign-in slice, the reducer that updates it and the selectors that read it.
 * addAuthorizationReducer chains this reducer after those already combined. Each action first runs
 * through the earlier reducers, then this one reads its own entry from the resulting map state,
 * reduces it and stores it back. The selectors read the slice under the same key.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Design time sign-in: whether a sign-in is running, its last error, and the token and
 * credentials of the signed-in user.
 */
internal data class AuthorizationState(
    val isAuthenticating: Boolean = false,
    val authenticationSystemCode: SystemCode? = null,
    val authenticationError: Throwable? = null,
    val authenticationAccessToken: AuthToken? = null,
    val clientCredentials: ClientCredentials? = null,
    val rememberMe: Boolean = false,
)

internal val authorizationStateName: String = AuthorizationState::class.simpleName!!

internal val QuatatoState?.authorizationState: AuthorizationState?
    get() = this?.items?.get(authorizationStateName) as? AuthorizationState

/**
 * Call this once per builder; a second call fails the require because the key is already in
 * seenKeys.
 */
internal fun CombinedReducerBuilder.addAuthorizationReducer() {
    val key = authorizationStateName
    val nextReducer = authorizationReducer()
    require(seenKeys.add(key)) { "Key $key has already been added." }
    // The previous combined reducer is captured before the reassignment so the new one wraps it;
    // reading combined inside the lambda instead would make it call itself.
    val lastReducer = combined
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        // Actions that are not AuthorizationAction return their input, so a missing entry stays
        // null until the first authorization action.
        newState.set(key, nextReducer.invoke(newState.items[key] as? AuthorizationState, action))
        // set is called on newState and that same object is returned.
        newState
    }
}

/**
 * For example, PerformLoginStart with credentials and rememberMe true, then PerformLoginFailure,
 * leaves isAuthenticating false, keeps the credentials and rememberMe, and sets the system code
 * and error.
 */
internal fun authorizationReducer(): Reducer<AuthorizationState> = Reducer { state, action ->
    if (action !is AuthorizationAction) return@Reducer state
    // A missing slice starts from the defaults, so the first action has something to copy.
    val s = state ?: AuthorizationState()
    // The when has no else, so it covers every AuthorizationAction; a new action type must get a
    // branch here.
    when (action) {
        AuthorizationAction.AutoLoginStart -> s.copy(isAuthenticating = true, authenticationSystemCode = null, authenticationError = null)
        is AuthorizationAction.PerformLoginStart -> s.copy(
            isAuthenticating = true,
            authenticationSystemCode = null,
            authenticationError = null,
            clientCredentials = action.clientCredentials,
            rememberMe = action.rememberMe,
        )
        is AuthorizationAction.AutoLoginSuccess -> s.copy(isAuthenticating = false, authenticationAccessToken = action.authenticationAccessToken)
        is AuthorizationAction.PerformLoginSuccess -> s.copy(
            isAuthenticating = false,
            authenticationAccessToken = action.authenticationAccessToken,
            clientCredentials = action.clientCredentials,
            rememberMe = action.rememberMe,
        )
        is AuthorizationAction.AutoLoginFailure -> s.copy(
            isAuthenticating = false,
            authenticationSystemCode = action.systemCode,
            authenticationError = action.throwable,
        )
        is AuthorizationAction.PerformLoginFailure -> s.copy(
            isAuthenticating = false,
            authenticationSystemCode = action.systemCode,
            authenticationError = action.throwable,
        )
        // Clears only the error pair; the token, credentials and rememberMe stay.
        AuthorizationAction.ClearLoginError -> s.copy(authenticationSystemCode = null, authenticationError = null)
        is AuthorizationAction.UpdateAuthenticationAccessToken -> s.copy(authenticationAccessToken = action.authenticationAccessToken)
        is AuthorizationAction.UpdateClientCredentials -> s.copy(clientCredentials = action.clientCredentials)
        is AuthorizationAction.FetchRememberMeCredentialsSuccess -> s.copy(rememberMe = action.rememberMe, clientCredentials = action.clientCredentials)
        is AuthorizationAction.PersistRememberMeCredentials -> s.copy(rememberMe = action.rememberMe)
        // These return the slice unchanged, or the defaults when it was missing.
        AuthorizationAction.FetchRememberMeCredentialsStart,
        is AuthorizationAction.FetchRememberMeCredentialsFailure,
        AuthorizationAction.PersistRememberMeCredentialsSuccess,
        is AuthorizationAction.PersistRememberMeCredentialsFailure -> s
    }
}

private val root: Selector<QuatatoState, AuthorizationState?> = Selector { it.authorizationState }

/**
 * An absent slice reads as not authenticating.
 */
internal val selectAuthorizationIsAuthenticating: Selector<QuatatoState, Boolean> =
    createUnsafeSelector(root) { it?.isAuthenticating == true }

/**
 * Null when the slice is absent or no failure has happened since the last start or clear.
 */
internal val selectAuthorizationAuthenticationSystemCode: Selector<QuatatoState, SystemCode?> =
    createUnsafeSelector(root) { it?.authenticationSystemCode }

/**
 * Set and cleared together with the system code above.
 */
internal val selectAuthorizationAuthenticationError: Selector<QuatatoState, Throwable?> =
    createUnsafeSelector(root) { it?.authenticationError }
