/*
 * Keeps the pokerchip state in step with the SDK mode and applies the chip's own actions to it.
 * Switching to RUNTIME sets the state to null, and any other mode keeps the existing state or
 * creates the defaults. Other actions leave the state unchanged.
 */
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/** The pokerchip state exists outside run time only. */
internal fun pokerchipReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    when (action) {
        is SdkModeAction.ChangeMode -> state.copy(
            pokerchipState = if (action.sdkMode == SdkMode.RUNTIME) null else state.pokerchipState ?: PokerchipState()
        )
        is PokerchipAction -> {
            // A missing state starts from the defaults, so the action still applies:
            // RequestRequiredPermissionsFailure on null yields isRequestingRequiredPermissions
            // false and isDrawOverPermissionDenied true.
            val current = state.pokerchipState ?: PokerchipState()
            state.copy(
                pokerchipState = when (action) {
                    PokerchipAction.RequestRequiredPermissions -> current.copy(isRequestingRequiredPermissions = true)
                    PokerchipAction.RequestRequiredPermissionsSuccess ->
                        current.copy(isRequestingRequiredPermissions = false, isDrawOverPermissionDenied = false)
                    PokerchipAction.RequestRequiredPermissionsFailure ->
                        current.copy(isRequestingRequiredPermissions = false, isDrawOverPermissionDenied = true)
                    PokerchipAction.ShowInvalidConfigurationMessage -> current.copy(isInvalidMessageOpen = true)
                    PokerchipAction.CloseInvalidConfigurationMessage -> current.copy(isInvalidMessageOpen = false)
                }
            )
        }
        else -> state
    }
}
