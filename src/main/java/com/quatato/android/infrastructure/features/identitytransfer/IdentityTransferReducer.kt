/*
 * Builds the reducer that replaces identityTransferConfiguration in QuatatoState when an
 * UpdateConfiguration action arrives, and returns the state unchanged for every other action.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

internal fun identityTransferReducer(): Reducer<QuatatoState> =
    Reducer<QuatatoState> { state, action ->
        when (action) {
            is IdentityTransferAction -> when (action) {
                is IdentityTransferAction.UpdateConfiguration -> state.copy(
                    identityTransferConfiguration = action.identityTransferConfiguration,
                )
            }
            else -> state
        }
    }
