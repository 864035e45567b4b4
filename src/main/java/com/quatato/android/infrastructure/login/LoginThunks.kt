/*
 * Closes the login screen through a thunk that first turns design time off when a preview mode is
 * active and no user is authenticated.
 */
package com.quatato.android.infrastructure.login

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.previewModes
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.thunk.Thunk
import com.quatato.android.infrastructure.authentication.isAuthenticated
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.infrastructure.features.sdkmode.changeSdkMode

/**
 * Close the login screen.
 *
 * If there is currently no authenticated user in a preview mode, then switch to
 * design-time turned off first.
 */
internal fun closeLoginScreen(): Thunk<QuatatoState> = Thunk { dispatcher, getState ->
    try {
        val currentState = getState()
        // A null mode falls back to DESIGN_TIME_OFF before the preview-mode check.
        val currentSdkMode = selectSdkMode(currentState) ?: SdkMode.DESIGN_TIME_OFF
        if (currentSdkMode in previewModes && !isAuthenticated(currentState)) {
            // The mode-change thunk is invoked directly with this dispatcher and getState, before
            // CloseLoginScreen is dispatched.
            changeSdkMode(SdkMode.DESIGN_TIME_OFF)(dispatcher, getState)
        }

        dispatcher.dispatch(LoginAction.CloseLoginScreen)
    } catch (ex: Exception) {
        // Any exception is logged and swallowed, so CloseLoginScreen is not dispatched if the mode
        // change throws.
        OneInternalProvider.getLogger().error(ex)
        Unit
    }
}
