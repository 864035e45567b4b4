/*
 * Updates the login part of the state from login, SDK-mode and authentication actions, and returns
 * the state unchanged for any other action. Login actions set whether the screen is open, a mode
 * change creates or discards the login state, and a successful login closes the screen.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

/**
 * Redux reducer for login.
 */
fun loginReducer(): Reducer<QuatatoState> = Reducer { stateArg, action ->
    var state = stateArg

    if (action is LoginAction) {
        when(action) {

            LoginAction.OpenLoginScreen -> {
                // The ?.copy leaves a null loginState null, so opening the screen has no effect
                // while there is no login state, as after a switch to runtime mode.
                state = state.copy(loginState = state.loginState?.copy(isLoginScreenOpen = true))
            }


            LoginAction.CloseLoginScreen -> {
                state = state.copy(loginState = state.loginState?.copy(isLoginScreenOpen = false))
            }
        }

    } else {
        if (action is SdkModeAction.ChangeMode) {
            // In runtime mode the login state is discarded; in any other mode it is created
            // when missing.
            state = state.copy(loginState =
                when {
                    // Example: switching to RUNTIME with a login state present sets it to null,
                    // and switching later to DESIGN_TIME_OFF recreates it as
                    // LoginState(isLoginScreenOpen = false).
                    action.sdkMode == SdkMode.RUNTIME && state.loginState != null -> {
                        null
                    }
                    action.sdkMode != SdkMode.RUNTIME && state.loginState == null -> {
                        LoginState()
                    }
                    else -> state.loginState
                })

            // A successful login closes the login screen.
        } else if (action is AuthenticationAction.PerformLoginSuccess) {
            state = state.copy(loginState = state.loginState?.copy(isLoginScreenOpen = false))
        }
    }

    state
}
