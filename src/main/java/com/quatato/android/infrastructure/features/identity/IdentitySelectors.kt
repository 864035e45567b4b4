/*
 * Exposes the identity slice through safe selectors that turn a missing state into defaults; Java
 * callers reach them through IdentitySelectors.
 */
@file:JvmName("IdentitySelectors")

package com.quatato.android.infrastructure.features.identity

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector

private val root: Selector<QuatatoState, IdentityState?> =
    Selector { state -> state?.identityState }

val selectTid: Selector<QuatatoState, String> =
    createSafeSelector(root) {
        // A null tid reads as an empty string, so callers never receive null.
        it?.tid ?: ""
    }

val selectIsLoadingTid: Selector<QuatatoState, Boolean> =
    createSafeSelector(root) {
        it?.isLoadingTid ?: false
    }
