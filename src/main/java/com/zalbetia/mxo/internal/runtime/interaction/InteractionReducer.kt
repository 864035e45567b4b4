/*
 * Keeps an InteractionState slice inside QuatatoState under a key taken from the class's simple
 * name. addInteractionReducer wraps the builder's current combined reducer so that the interaction
 * reducer runs after it on the map it returns. Send actions create an empty slice if none exists,
 * and a send result replaces lastResult with the latest customer/brand pair.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * Key of the interaction state
 */
internal val interactionStateName = InteractionState::class.simpleName!!

/**
 * [InteractionState] stored in the [QuatatoState]
 */
var QuatatoState.interactionState: InteractionState?
    get() = items[interactionStateName] as? InteractionState
    set(value) {
        this[interactionStateName] = value
    }

/**
 * Adds the reducer of [InteractionAction] to [InteractionState]
 */
fun CombinedReducerBuilder.addInteractionReducer() {
    val key = interactionStateName
    val nextReducer = interactionReducer()
    // Adding the same key twice throws before combined is replaced, so the builder keeps its
    // earlier reducer.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    // The previous reducer is captured so the new one wraps it. That reducer must return a
    // non-null state, or requireNotNull throws.
    val lastReducer = combined
    combined = Reducer<QuatatoState> { state, action ->
        val combinedState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        // For actions that are not InteractionAction, the slice value is written back unchanged.
        // Before any send, that value is null.
        combinedState[key] = nextReducer.invoke(combinedState.items[key] as? InteractionState, action)
        combinedState
    }
}

/**
 * Reducer of [InteractionAction] to [InteractionState]
 */
private fun interactionReducer(): Reducer<InteractionState> {
    return Reducer { state, action ->
        if (action !is InteractionAction) return@Reducer state

        when (action) {
            is InteractionAction.InteractionSend,
            is InteractionAction.InteractionSendProperties,
            is InteractionAction.InteractionSendResponseCode -> {
                state ?: InteractionState()
            }

            is InteractionAction.InteractionSendResult -> {
                (state ?: InteractionState()).copy(
                    lastResult = action.customerInteractionData to action.brandInteractionData
                )
            }
        }
    }
}
