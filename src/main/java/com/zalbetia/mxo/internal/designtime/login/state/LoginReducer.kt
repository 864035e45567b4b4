/*
 * Holds the login slice of the shared state map and the reducer that updates it. The extension
 * property reads and writes the slice under a key taken from the class name. The builder chains
 * the login reducer after the previously combined one, handing it the slice stored last time.
 */
package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.QuatatoState

/**
 * The class is named, so simpleName is present here and the non-null assertion does not throw.
 */
val loginStateName: String = LoginState::class.simpleName!!

internal var QuatatoState.loginState: LoginState?
    get() = items[loginStateName] as? LoginState
    set(value) = set(loginStateName, value)

// Chains the login reducer after the previously combined one, keeping its slice under loginStateName.
internal fun CombinedReducerBuilder.addLoginReducer() {
    val key = loginStateName
    val nextReducer = loginReducer()
    // Each key may be registered once; a second call throws before the chain is altered.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    // The previous reducer is captured before being replaced, so the new lambda calls it rather
    // than itself.
    val lastReducer = combined
    combined = Reducer { state: QuatatoState?, a: Any ->
        val newState = requireNotNull(lastReducer.invoke(state, a)) {
            "expected state returned for map based state"
        }
        // On the first pass the slice is absent, so the login reducer gets null; its result, null
        // included, is written back under the key.
        newState.set(key, nextReducer.invoke(newState.items[key] as? LoginState, a))
        newState
    }
}

@Suppress("CyclomaticComplexMethod")
internal fun loginReducer(): Reducer<LoginState> =
    Reducer { loginState: LoginState?, action: Any ->
        val state = loginState ?: LoginState()
        when (action) {
            is LoginAction -> when (action) {
                LoginAction.OpenLoginScreen -> state.copy(isLoginScreenOpen = true)
                LoginAction.CloseLoginScreen -> state.copy(isLoginScreenOpen = false)
            }
            is SdkModeAction.SdkModeChange -> when {
                // Switching to RUNTIME drops an existing slice; switching to any other mode with
                // no slice creates a closed default one.
                action.sdkMode == SdkMode.RUNTIME && loginState != null -> null
                action.sdkMode != SdkMode.RUNTIME && loginState == null -> LoginState()
                else -> loginState
            }
            is AuthorizationAction.PerformLoginSuccess -> loginState?.copy(isLoginScreenOpen = false)
            else -> loginState
        }
    }
