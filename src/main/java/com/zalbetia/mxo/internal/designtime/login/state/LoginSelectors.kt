/*
 * Derives login screen flags from the combined state: whether it is open, whether it is busy, and
 * which authentication error to show. A root selector reads the login slice, and the others
 * compose it with authorization, workspace and touchpoint selectors.
 */
@file:JvmName("LoginSelectors")
@file:Suppress("MaxLineLength")

package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationAuthenticationError
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationAuthenticationSystemCode
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationIsAuthenticating
import com.zalbetia.mxo.internal.designtime.touchpoints.selectIsCreatingTouchpoint
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceIsFetching
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

/**
 * A null state or a missing slice yields null.
 */
private val root: Selector<QuatatoState, LoginState?> = Selector { state ->
    state?.let { it.loginState }
}

/**
 * A missing slice counts as closed.
 */
private val selectLoginScreenOpen: Selector<QuatatoState, Boolean> =
    createSafeSelector(root, { loginState -> loginState?.isLoginScreenOpen == true })

/**
 * Any one of the three running operations makes this true.
 */
val loginScreenLoading: Selector<QuatatoState, Boolean> =
    createSafeSelector(
        selectAuthorizationIsAuthenticating,
        selectWorkspaceIsFetching,
        selectIsCreatingTouchpoint,
        { isAuthenticating, isFetchingWorkspace, isCreatingTouchpoint ->
            isAuthenticating || isFetchingWorkspace || isCreatingTouchpoint
        }
    )

/**
 * Open only while nothing is loading; for example, an open flag with a workspace fetch in progress
 * gives false.
 */
val loginScreenOpen: Selector<QuatatoState, Boolean> =
    createSafeSelector(selectLoginScreenOpen, loginScreenLoading, { isOpen, isLoading -> isOpen && !isLoading })

/**
 * Code and error are paired unchanged, without filtering.
 */
val loginScreenErrors: Selector<QuatatoState, Pair<SystemCode, Throwable?>> =
    createSafeSelector(
        selectAuthorizationAuthenticationSystemCode,
        selectAuthorizationAuthenticationError,
        { systemCode, error -> Pair(systemCode, error) }
    )
