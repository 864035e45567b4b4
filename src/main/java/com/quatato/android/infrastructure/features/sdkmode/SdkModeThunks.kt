/*
 * Builds a thunk that checks the configured mode before switching the SDK mode. It dispatches the
 * change first and then, when the switch applies, the design-time mode to remember.
 */
@file:JvmName("SdkModeThunks")

package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.configuration.selectOneMode
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.state.middleware.thunk.Thunk

// Mode changes are ignored in USER mode; leaving design time for preview remembers the design-time mode.
fun changeSdkMode(newSdkMode: SdkMode?): Thunk<QuatatoState> = Thunk { dispatcher, getState ->
    try {
        val state = getState()
        val oneMode = selectOneMode(state)
        // This is read before the ChangeMode dispatch, so it is the old mode; a missing mode
        // counts as RUNTIME.
        val currentMode = selectSdkMode(state) ?: SdkMode.RUNTIME
        if (oneMode != OneMode.USER) {
            val newMode = newSdkMode ?: SdkMode.DESIGN_TIME_OFF
            dispatcher.dispatch(SdkModeAction.ChangeMode(newMode))
            if (designTimeModes.contains(currentMode) && previewModes.contains(newMode)) {
                dispatcher.dispatch(SdkModeAction.UpdateLastDesignTimeMode(currentMode))
            }
        }
    } catch (e: Exception) {
        // Any Exception thrown while reading state or dispatching is logged here and not rethrown.
        OneInternalProvider.getLogger().error(e)
    }
}
