package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.Reducer

internal val sdkModeStateName: String = SdkModeState::class.simpleName!!

/** The SDK mode slice, null when absent. */
fun QuatatoState?.getSdkModeState(): SdkModeState? = this?.items?.get(sdkModeStateName) as? SdkModeState

internal fun CombinedReducerBuilder.addSdkModeReducer() {
    val key = sdkModeStateName
    val nextReducer = sdkModeReducer()
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        newState.set(key, nextReducer.invoke(newState.items[key] as? SdkModeState, action))
        newState
    }
}

/**
 * A mode change keeps the last design time mode (online or offline) as the previous one, so the
 * SDK can return to it after a preview.
 */
internal fun sdkModeReducer(): Reducer<SdkModeState> = Reducer { state, action ->
    when (action) {
        is SdkModeAction.SdkModeChange -> {
            val current = state ?: SdkModeState()
            current.copy(
                sdkMode = action.sdkMode,
                previousDesignTimeMode = current.sdkMode.takeIf { it in sdkModeDesignTimeModes }
                    ?: current.previousDesignTimeMode,
            )
        }
        else -> state
    }
}
