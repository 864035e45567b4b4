/*
 * Reducer that replaces the codeless interaction tracking configuration on an update action and
 * returns the incoming state for any other action.
 */
package com.quatato.android.infrastructure.features.codeless

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

fun codelessReducer() = Reducer<QuatatoState> { currentState: QuatatoState, action: Any ->
    when (val codelessAction = action as? CodelessAction) {
        is CodelessAction.UpdateConfiguration -> {
            // copy leaves every other state field untouched.
            return@Reducer currentState.copy(codelessInteractionTrackingConfiguration = codelessAction.codelessInteractionTrackingConfiguration)
        }
        else -> {
            // ignore inapplicable actions.
            return@Reducer currentState
        }
    }
}
