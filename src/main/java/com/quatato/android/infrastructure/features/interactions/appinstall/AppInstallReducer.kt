/*
 * Reduces AppInstallAction into appInstallState. Loading and sending each raise their own flag on
 * start and lower it on success or failure. A failure records systemCode and throwable, and
 * success does not clear them.
 */
package com.quatato.android.infrastructure.features.interactions.appinstall

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/**
 * Other actions are handled by other reducers; this one only reads and replaces appInstallState.
 */
internal fun appInstallReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    val current = state.appInstallState
    // Non-app-install actions return the state untouched.
    if (action !is AppInstallAction) return@Reducer state
    val next = when (action) {
        is AppInstallAction.UpdateAppInstallTime -> current.copy(appInstallTime = action.appInstallTime)
        // A successful load sets appInstallSent from what was stored, true or false.
        AppInstallAction.LoadAppInstallSentStart -> current.copy(loadingAppInstallSent = true)
        is AppInstallAction.LoadAppInstallSuccess -> current.copy(loadingAppInstallSent = false, appInstallSent = action.appInstallSent)
        is AppInstallAction.LoadAppInstallFailure -> current.copy(
            loadingAppInstallSent = false, systemCode = action.systemCode, throwable = action.throwable,
        )
        // A successful send always sets appInstallSent to true; the site key and host it carries
        // are not kept in this slice.
        AppInstallAction.SendAppInstallStart -> current.copy(sendingAppInstall = true)
        is AppInstallAction.SendAppInstallSuccess -> current.copy(sendingAppInstall = false, appInstallSent = true)
        is AppInstallAction.SendAppInstallFailure -> current.copy(
            sendingAppInstall = false, systemCode = action.systemCode, throwable = action.throwable,
        )
    }
    // A new QuatatoState is built for every app-install action, including ones that change
    // nothing.
    state.copy(appInstallState = next)
}
