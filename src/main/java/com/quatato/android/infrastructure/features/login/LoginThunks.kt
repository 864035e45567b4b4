/*
 * Builds a thunk that opens the login activity on top of the currently resumed activity, but only
 * when the state has a valid configuration, the SDK is not in runtime mode and the login screen is
 * not already open.
 */
@file:JvmName("LoginThunks")

package com.quatato.android.infrastructure.features.login

import android.content.Intent

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.login.LoginAction
import com.quatato.android.infrastructure.login.LoginActivity
import com.quatato.android.infrastructure.login.LoginSelectors
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.thunk.Thunk
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInRuntime

fun openLoginScreen(): Thunk<QuatatoState>  = Thunk { dispatcher, getState ->
    try {
        val s = getState()
        val hasConfiguration = isValidConfiguration(s)
        val sdkIsInRuntime = sdkIsInRuntime(s)
        // Because of the double negation, the third guard below is true exactly when the login
        // screen is already open.
        val loginScreenIsClosed  = LoginSelectors.isLoginScreenOpen(s).not()
        // Do not attempt to log in if we do not have a configuration, are in runtime, or if the screen is already open
        if(!hasConfiguration || sdkIsInRuntime || loginScreenIsClosed.not()) {
            return@Thunk null
        }

        // With no resumed activity, nothing is dispatched or started; otherwise the
        // OpenLoginScreen action is dispatched before the activity is launched.
        selectOnResumedActivity(s)?.run {
            dispatcher.dispatch(LoginAction.OpenLoginScreen)
            startActivity(Intent(this, LoginActivity::class.java))
        }
    } catch (e: Exception) {
        // Exceptions from the selectors, the dispatch or startActivity are logged rather than
        // thrown.
        OneInternalProvider.getLogger().error(e)
    }
}
