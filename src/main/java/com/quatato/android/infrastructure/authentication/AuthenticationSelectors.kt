/*
 * Derives authentication facts from the app state through selectors that all start from one root
 * reading the authentication slice, which may be absent. Boolean selectors turn a missing slice or
 * flag into false, while nullable ones pass null through. The auto-login check combines
 * configuration, preview-mode and authentication selectors, and the plain functions at the end
 * expose three selectors to callers holding a state.
 */
@file:JvmName("AuthenticationSelectors")

package com.quatato.android.infrastructure.authentication

import com.quatato.android.domain.authentication.AuthenticationAccessToken
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInPreview

/**
 * The safe call means a null state also yields null, not an exception.
 */
private val root: Selector<QuatatoState, AuthenticationState?> = Selector { state -> state?.authenticationState }
val selectRememberMe = createSafeSelector(root) { it?.rememberMe == true }
val selectAuthenticationAccessToken = createUnsafeSelector(root) { it?.authenticationAccessToken }
val selectClientCredentials = createUnsafeSelector(root) { it?.clientCredentials }
val selectHasManuallyAuthenticatedOnce = createSafeSelector(root) { it?.hasManuallyAuthenticatedOnce == true }

val selectAuthenticationResultCode = createUnsafeSelector(root) { it?.authenticationResultCode }
val selectIsAuthenticating = createSafeSelector(root) { it?.isAuthenticating == true }
val selectAuthenticationError = createUnsafeSelector(root) { it?.throwable }

/**
 * True whenever any token object is present; nothing here checks its content or expiry.
 */
val isAuthenticated = createSafeSelector(selectAuthenticationAccessToken) { it != null }

/**
 * All six must hold: valid configuration, no token, a prior manual login, remember-me on, preview
 * mode on and no login in progress; any one failing gives false.
 */
val canAttemptAutoLogin =
    createSafeSelector(
        isValidConfiguration,
        isAuthenticated,
        selectHasManuallyAuthenticatedOnce,
        selectRememberMe,
        sdkIsInPreview,
        selectIsAuthenticating,
    ) { isValidConfiguration, isAuthenticated, hasManuallyAuthenticatedOnce, rememberMe, sdkInPreview, isAuthenticating ->
        isValidConfiguration && !isAuthenticated && hasManuallyAuthenticatedOnce && rememberMe && sdkInPreview && !isAuthenticating
    }


fun getRememberMe(state: QuatatoState): Boolean {
    return selectRememberMe(state)
}

fun getClientCredentials(state: QuatatoState): ClientCredentials? {
    return selectClientCredentials(state)
}

fun getAuthenticationAccessToken(state: QuatatoState): AuthenticationAccessToken? {
    return selectAuthenticationAccessToken(state)
}
