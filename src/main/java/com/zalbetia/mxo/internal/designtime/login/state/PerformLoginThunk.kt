/*
 * Builds a thunk that checks login input and, if it passes, starts authentication by dispatching
 * actions. Site key, connectivity and chosen thinstance come from one state snapshot. The first
 * failing check is dispatched as a login failure. Otherwise a loading record is added, client
 * credentials are built, and a start action carries them with the remember-me flag.
 */
package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.configurationRawSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.designtime.authorization.AuthenticationUtils
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication

internal fun performLogin(username: String?, password: String?, rememberMe: Boolean): Thunk<QuatatoState> = Thunk { _, dispatcher, getState: () -> QuatatoState ->
    try {
        val rootState = getState()
        val siteKey = configurationRawSiteKey(rootState)
        val hasInternet = selectNetworkHasInternet(rootState)
        val chosenThinstance = selectConfigurationThinstance(rootState)
        // Checks run in order, so only the first failure is reported; with both fields empty, only
        // the missing-username code is dispatched.
        when {
            username.isNullOrEmpty() -> dispatcher.dispatch(AuthorizationAction.PerformLoginFailure(SystemCodeAuthentication.PERFORM_LOGIN_ERROR_MISSING_USERNAME))
            password.isNullOrEmpty() -> dispatcher.dispatch(AuthorizationAction.PerformLoginFailure(SystemCodeAuthentication.PERFORM_LOGIN_ERROR_MISSING_PASSWORD))
            !hasInternet -> dispatcher.dispatch(AuthorizationAction.PerformLoginFailure(SystemCodeAuthentication.PERFORM_LOGIN_ERROR_CONNECTIVITY))
            else -> {
                // The loading record is dispatched before credentials are built.
                dispatcher.dispatch(LoadingAction.AddLoadingRecord("Login"))
                // A missing thinstance or value passes null as the content center.
                val contentCenter = chosenThinstance?.value?.toString()
                val clientCredentials = AuthenticationUtils.clientCredentials(
                    username,
                    password,
                    siteKey,
                    contentCenter
                )
                // When the credentials come back null, no start action is dispatched.
                clientCredentials?.let { credentials ->
                    dispatcher.dispatch(
                        AuthorizationAction.PerformLoginStart(
                            clientCredentials =
                        credentials,
                            rememberMe = rememberMe
                        )
                    )
                }
                Unit
            }
        }
    } catch (e: Exception) {
        // Any exception, including one from a dispatch, is rethrown wrapped with the login failure
        // code and the original cause.
        throw MXOException(
            cause = e,
            systemCode = SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
        )
    }
}
