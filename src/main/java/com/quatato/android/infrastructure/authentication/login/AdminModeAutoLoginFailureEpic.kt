/*
 * Reacts to each auto-login failure action by reading the current state and emitting the thunk
 * that opens the login screen, but only when the configuration is valid and the user has
 * authenticated manually at least once.
 */
package com.quatato.android.infrastructure.authentication.login

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.thunk.Thunk
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transform
import com.quatato.android.infrastructure.authentication.selectHasManuallyAuthenticatedOnce
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.features.login.openLoginScreen

/**
 * Opens the login screen after a failed auto-login, provided the configuration is valid
 * and the user has authenticated manually at least once.
 */
fun adminModeAutoLoginFailureEpic(): Epic<QuatatoState> {
    return Epic { actions, getState ->
        actions
            .filterIsInstance<AuthenticationAction.AutoLoginFailure>()
            .transform {
                // Any throwable from reading state or building the thunk is logged and turned into
                // null, so it does not propagate and end the stream for later failures.
                val openLoginScreenThunk: Thunk<QuatatoState>? = try {
                    val state = getState()
                    val isValidConfiguration = isValidConfiguration(state)
                    val hasManuallyAuthenticatedOnce =
                        selectHasManuallyAuthenticatedOnce(state)
                    if (isValidConfiguration && hasManuallyAuthenticatedOnce) {
                        openLoginScreen()
                    } else {
                        null
                    }
                } catch (throwable: Throwable) {
                    OneInternalProvider.getLogger().error(throwable)
                    null
                }
                // Because transform can emit nothing, each failure action yields either one thunk
                // or no output, never a null item.
                if (openLoginScreenThunk != null) {
                    emit(openLoginScreenThunk)
                }
            }
    }
}
