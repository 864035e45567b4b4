/*
 * Turns SSL update results into securityState flags; start and unrelated actions return the same
 * state object.
 */
package com.quatato.android.infrastructure.security

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

fun securityReducer() = Reducer<QuatatoState> { state, action ->
    when (action) {
        SecurityAction.SSLUpdateStart -> state
        // Flags are only ever set here, never cleared, so a later success leaves errorUpdatingSsl
        // true.
        SecurityAction.SSLUpdateFailure -> state.copy(
            securityState = state.securityState.copy(
                errorUpdatingSsl = true
            )
        )
        SecurityAction.SSLUpdateSuccess -> state.copy(
            securityState = state.securityState.copy(
                sslUpdated = true
            )
        )
        else -> state
    }
}
