/*
 * Keeps a CaptureConfigurationSuccessState under a fixed key in the map-based QuatatoState and
 * adds a reducer for it to a combined reducer chain. The property reads that entry by the class's
 * simple name and writes it through set, doing nothing when the state itself is null. Registration
 * wraps the previous combined reducer, which runs first, and then this reducer updates its own
 * entry from the same action.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * The name of the [CaptureConfigurationSuccessState].
 */
internal val captureConfigurationSuccessStateName: String = CaptureConfigurationSuccessState::class.simpleName!!

/**
 * Extension for the [QuatatoState] to easily get and set the [CaptureConfigurationSuccessState].
 */
internal var QuatatoState?.captureConfigurationSuccessState: CaptureConfigurationSuccessState?
    get() = this
        ?.items
        ?.get(captureConfigurationSuccessStateName)
        /**
         * A value under this key that is not this type reads as null.
         */
        as? CaptureConfigurationSuccessState
    set(value) = this?.set(captureConfigurationSuccessStateName, value) ?: Unit

/**
 * Adds [captureConfigurationSuccessReducer] to the internal [CombinedReducerBuilder]
 * and indicate the key used in the [QuatatoState] is [captureConfigurationSuccessStateName].
 */
internal fun CombinedReducerBuilder.addCaptureConfigurationSuccessReducer() {
    val key = captureConfigurationSuccessStateName
    val nextReducer = captureConfigurationSuccessReducer()

    // Each key may be registered only once, so a second call throws IllegalArgumentException.
    require(seenKeys.add(key)) { "Key $key has already been added." }

    // The earlier chain is captured so the new lambda can run it before its own step.
    val lastReducer = combined
    // A null result from the earlier chain throws instead of silently dropping the whole state.
    combined = { state, a ->
        requireNotNull(
            lastReducer(state, a)?.apply {
                this[key] = nextReducer(items[key] as? CaptureConfigurationSuccessState, a)
            },
        ) { "expected state returned for map based state" }
    }
}

/**
 * Creates the [CaptureConfigurationSuccessState] reducer based on the provided [CaptureConfigurationSuccessAction].
 */
internal fun captureConfigurationSuccessReducer(): Reducer<CaptureConfigurationSuccessState?> {
    return { previousState, action ->
        when (action) {
            is CaptureConfigurationSuccessAction -> {
                // A missing state starts empty, so a first SetConfigurationSuccessMessage gives a
                // state with only the message set and a null header.
                val state = previousState ?: CaptureConfigurationSuccessState()
                val newState = when (action) {
                    is CaptureConfigurationSuccessAction.SetConfigurationSuccessMessage -> {
                        state.copy(message = action.message)
                    }

                    is CaptureConfigurationSuccessAction.SetConfigurationSuccessHeader -> {
                        state.copy(header = action.header)
                    }

                    is CaptureConfigurationSuccessAction.ClearState -> null
                }

                // After ClearState the result stays null, so the entry is stored as null.
                newState ?: if (action is CaptureConfigurationSuccessAction.ClearState) {
                    null
                } else {
                    previousState
                }
            }

            else -> previousState
        }
    }
}
