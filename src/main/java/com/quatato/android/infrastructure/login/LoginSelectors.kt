/*
 * Builds selectors that derive the login screen flags and errors from the state, combining the
 * login slice with authentication and configuration selectors. isLoginScreenOpen depends on
 * isLoginScreenLoading, so the screen counts as open during any loading step even after the login
 * slice marks it closed.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.android.infrastructure.authentication.selectAuthenticationError
import com.quatato.android.infrastructure.authentication.selectAuthenticationResultCode
import com.quatato.android.infrastructure.authentication.selectIsAuthenticating
import com.quatato.android.infrastructure.configuration.selectIsCreatingTouchpoint
import com.quatato.android.infrastructure.configuration.selectIsFetchingWorkspace

object LoginSelectors {
    /**
     * Yields null when either the state or its login slice is null.
     */
    private val root = Selector<QuatatoState, LoginState?> { state -> state?.loginState }

    private val selectLoginScreenOpen: Selector<QuatatoState, Boolean> =
        createSafeSelector(root) { state: LoginState? -> state?.isLoginScreenOpen == true }

    /**
     * Loading while authenticating, fetching the workspace or creating the touchpoint.
     */
    @JvmStatic
    val isLoginScreenLoading: Selector<QuatatoState, Boolean> =
        createSafeSelector(
            selectIsAuthenticating,
            selectIsFetchingWorkspace,
            selectIsCreatingTouchpoint
        ) { a: Boolean, b: Boolean, c: Boolean -> a || b || c }

    /**
     * Open while the login screen is shown or still loading.
     */
    @JvmStatic
    val isLoginScreenOpen: Selector<QuatatoState, Boolean> =
        createSafeSelector(this.selectLoginScreenOpen, this.isLoginScreenLoading) { a: Boolean, b: Boolean -> a || b }

    /**
     * Pairs the authentication result code with the authentication error, and either of them may
     * be null.
     */
    @JvmStatic
    val loginErrors: Selector<QuatatoState, Pair<Int?, Throwable?>> =
        createSafeSelector(
            selectAuthenticationResultCode,
            selectAuthenticationError) { a: Int?, b: Throwable? -> Pair(a, b) }
}
