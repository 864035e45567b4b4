/*
 * Keeps the preview panel's open flag as a slice of the map-based QuatatoState, stored under the
 * PreviewUiState class name. SDK mode changes create or remove the slice, and panel actions and
 * orientation updates only copy it when it is present.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.configuration.sdkModeDesignTimeModes
import com.zalbetia.mxo.internal.configuration.sdkModePreviewModes
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * Handles logic relating to the preview panel being closed vs open.
 */

@PublishedApi
internal val previewUiStateName = PreviewUiState::class.simpleName!!

/**
 * Reads null when the slice is absent or holds a value of another type.
 */
internal var QuatatoState.previewUiState: PreviewUiState?
    get() = items[previewUiStateName] as? PreviewUiState
    set(value) = set(previewUiStateName, value)

internal fun CombinedReducerBuilder.addPreviewUiReducer() {
    val key = previewUiStateName
    val nextReducer = previewUiReducer()
    // Registering this slice twice on one builder throws here.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    // The previous combined reducer runs first, and this slice is reduced on its result. That
    // earlier reducer must return a non-null state or this throws.
    combined = Reducer { state, a ->
        val newState = requireNotNull(lastReducer.invoke(state, a)) {
            "expected state returned for map based state"
        }
        // Only this key is rewritten; other slices keep what the earlier reducer produced.
        newState.set(key, nextReducer.invoke(newState.items[key] as? PreviewUiState, a))
        newState
    }
}

internal fun previewUiReducer() = Reducer<PreviewUiState> { state, action ->
    when (action) {
        is PreviewUiAction -> when (action) {
            // A null state stays null, so the panel can only be opened after a preview mode has
            // created the slice.
            PreviewUiAction.OpenPreviewPanel -> state?.copy(isPanelOpen = true)
            PreviewUiAction.ClosePreviewPanel -> state?.copy(isPanelOpen = false)
        }
        is SdkModeAction.SdkModeChange -> {
            val mode = action.sdkMode
            // The design-time and runtime check comes first. For example, switching to RUNTIME
            // with a slice present returns null, entering a preview mode with no slice returns a
            // fresh closed state, and any other case keeps the state unchanged.
            when {
                (mode in sdkModeDesignTimeModes || mode == SdkMode.RUNTIME) && state != null -> null
                mode in sdkModePreviewModes && state == null -> PreviewUiState()
                else -> state
            }
        }
        is PhoneConfigurationAction.PhoneConfigurationUpdateOrientation -> state?.copy(isPanelOpen = false)
        else -> state
    }
}
