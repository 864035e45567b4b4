/*
 * Reduces actions into the preview slice of the SDK state. Release loading moves the slice through
 * loading, failure and success, and builds a new slice when none exists. Opening and closing the
 * panel only change a slice that already exists. Mode changes create or drop the slice.
 * Orientation changes, interaction-context load failures and configuration updates close the panel
 * or clear the releases. Any other action returns the state unchanged.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.features.interactions.InteractionContextAction
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.features.sdkmode.designTimeModes
import com.quatato.android.infrastructure.features.sdkmode.previewModes
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

internal fun previewReducer() = Reducer<QuatatoState> { currentState, action ->
    when (action) {
        is PreviewAction -> when (action) {
            // Starting a load clears any earlier error. With no existing slice, a new one is built
            // with loading set and the other fields at their defaults.
            PreviewAction.LoadReleasesStart -> currentState.copy(
                previewState = currentState.previewState?.copy(
                    loading = true,
                    systemCode = null,
                    throwable = null
                ) ?: PreviewState(loading = true)
            )
            is PreviewAction.LoadReleasesFailure -> currentState.copy(
                previewState = currentState.previewState?.copy(
                    loading = false,
                    systemCode = action.systemCode,
                    throwable = action.throwable,
                    releases = emptyList()
                ) ?: PreviewState(loading = false, systemCode = action.systemCode, throwable = action.throwable)
            )
            is PreviewAction.LoadReleasesSuccess -> currentState.copy(
                previewState = currentState.previewState?.copy(
                    loading = false,
                    systemCode = null,
                    throwable = null,
                    releases = action.releases
                ) ?: PreviewState(loading = false, releases = action.releases)
            )
            // Because this uses ?.copy, opening does nothing while previewState is null, for
            // example in runtime mode. Unlike the load actions, it never creates a slice.
            PreviewAction.OpenPreviewPanel -> currentState.copy(
                previewState = currentState.previewState?.copy(panelOpen = true)
            )
            PreviewAction.ClosePreviewPanel -> currentState.copy(
                previewState = currentState.previewState?.copy(panelOpen = false)
            )
        }
        is SdkModeAction -> when (action) {
            is SdkModeAction.ChangeMode -> {
                // Preview state only exists while the SDK is in a preview mode
                when {
                    (designTimeModes.contains(action.sdkMode) || action.sdkMode == SdkMode.RUNTIME) && currentState.previewState != null -> currentState.copy(
                        previewState = null
                    )
                    // A fresh slice is created only when none exists, so switching between two
                    // preview modes keeps the loaded releases and the panel state.
                    previewModes.contains(action.sdkMode) && currentState.previewState == null -> currentState.copy(
                        previewState = PreviewState()
                    )
                    else -> currentState
                }
            }
            else -> currentState
        }
        is PhoneConfigurationAction -> when (action) {
            is PhoneConfigurationAction.UpdateOrientation -> {
                // A rotation closes the panel but keeps the releases and the loading status.
                currentState.copy(previewState = currentState.previewState?.copy(panelOpen = false))
            }
            else -> currentState
        }
        is ConfigurationAction -> when (action) {
            is ConfigurationAction.Update -> {
                // Emptying the releases leaves the loading, error and panel fields as they were.
                currentState.copy(previewState = currentState.previewState?.copy(releases = emptyList()))
            }
            else -> currentState
        }
        is InteractionContextAction -> {
            // Only the failure case closes the panel; other interaction-context actions leave the
            // state unchanged.
            when (action) {
                is InteractionContextAction.LoadInteractionContextFailure -> currentState.copy(
                    previewState = currentState.previewState?.copy(panelOpen = false)
                )
                else -> currentState
            }
        }
        else -> currentState
    }
}
