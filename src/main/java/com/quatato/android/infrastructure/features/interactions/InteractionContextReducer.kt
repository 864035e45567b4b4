/*
 * Reduces interaction-context actions into QuatatoState's interactionContextState and leaves the
 * state untouched for any other action type. The start action raises the loading flag, and both
 * success and failure lower it through loadComplete. When no context state exists yet, each branch
 * builds one from defaults, so later selectors read a real flag instead of null.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

fun interactionContextReducer(): Reducer<QuatatoState> = Reducer { currentState, action ->
    (action as? InteractionContextAction)?.let { interactionAction ->
        when (interactionAction) {
            InteractionContextAction.LoadInteractionContextSuccess -> {
                loadComplete(currentState)
            }
            is InteractionContextAction.LoadInteractionContextFailure -> {
                loadComplete(currentState)
            }
            InteractionContextAction.LoadInteractionContextStart -> {
                // The copy keeps isUpdatingOnScreenInteractions as it was, while a freshly built
                // state leaves it at its default of false.
                currentState.copy(interactionContextState = currentState.interactionContextState?.copy(isInteractionContextLoading = true)
                        ?: InteractionContextState(isInteractionContextLoading = true))
            }
            is InteractionContextAction.UpdateOnScreenInteractions -> {
                currentState.copy(interactionContextState = currentState.interactionContextState?.copy(isUpdatingOnScreenInteractions = interactionAction.updatingOnScreenInteractions)
                        ?: InteractionContextState(isUpdatingOnScreenInteractions = interactionAction.updatingOnScreenInteractions))
            }
            is InteractionContextAction.InteractionNameChanged -> {
                // A name change alters nothing here, so the same state instance is returned.
                currentState
            }
        }
    } ?: currentState
}

// Marks the interaction context as no longer loading, on success as well as on failure.
private fun loadComplete(state: QuatatoState): QuatatoState =
    state.copy(interactionContextState = state.interactionContextState?.copy(isInteractionContextLoading = false)
            ?: InteractionContextState(isInteractionContextLoading = false))
