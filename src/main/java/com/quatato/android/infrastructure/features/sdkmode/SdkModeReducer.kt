/*
 * Reduces actions into the SDK mode part of the state. Mode actions replace one field each. The
 * workspace fetch, interaction context load and release load failures all force the mode back to
 * DESIGN_TIME_OFF. For example, PREVIEW_LIVE followed by LoadReleasesFailure becomes
 * DESIGN_TIME_OFF. Any other action returns the same state object unchanged.
 * UpdateLastDesignTimeMode only stores previousDesignTimeMode and never changes the active
 * sdkMode.
 */
package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.interactions.InteractionContextAction
import com.quatato.android.infrastructure.features.preview.PreviewAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

fun sdkModeReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    when (action) {
        is SdkModeAction.ChangeMode -> state.copy(sdkModeState = state.sdkModeState.copy(sdkMode = action.sdkMode))
        is SdkModeAction.UpdateLastDesignTimeMode ->
            state.copy(
                sdkModeState =
                state.sdkModeState.copy(previousDesignTimeMode = action.previousDesignTimeMode)
            )
        is ConfigurationAction.FetchWorkspaceFailure,
        is InteractionContextAction.LoadInteractionContextFailure,
        is PreviewAction.LoadReleasesFailure ->
            state.copy(
                sdkModeState =
                state.sdkModeState.copy(
                    sdkMode = SdkMode.DESIGN_TIME_OFF
                )
            )
        else -> state
    }
}
