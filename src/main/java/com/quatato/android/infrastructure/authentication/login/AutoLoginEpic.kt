/*
 * Tries an automatic login whenever a configuration update action arrives, as long as the current
 * state allows it and holds both a site key and a thinstance. Each update starts its own inner
 * flow, and these are merged. The inner flow reads the state, emits a start action, gets stored
 * credentials for that pair and exchanges them through the client grant type. It then emits a
 * success action with the token, or a failure action. The inner flow runs on the supplied io
 * dispatcher.
 */
package com.quatato.android.infrastructure.authentication.login

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.authentication.credentials.Credentials
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.quatato.android.infrastructure.authentication.canAttemptAutoLogin
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance

/**
 * Only ConfigurationAction.Update actions start an attempt, and all other actions are ignored.
 */
fun autoLoginEpic(epicDispatchers: CoroutineDispatchers) = Epic<QuatatoState> { actions, getState ->
    actions
        .filterIsInstance<ConfigurationAction.Update>()
        .flatMapMerge {
            flow {
                // The state is read once per update, so state changes during the attempt do not
                // affect it.
                val state = getState()

                if (!canAttemptAutoLogin.invoke(state)) {
                    return@flow
                }

                val siteKey = selectSiteKey.invoke(state)
                val thinstance = selectThinstance.invoke(state)

                // These early returns emit nothing, not even AutoLoginStart.
                if (siteKey == null || thinstance == null) { return@flow }

                try {
                    // The start action is emitted before any credential work begins.
                    emit(AuthenticationAction.AutoLoginStart)

                    // A missing credentials provider, missing credentials or a missing grant type
                    // all end as a null result. That null result gives the failure action that has
                    // only the code.
                    val clientCredentials = OneInternalProvider.getCredentials()?.retrieve(Credentials.Specification(siteKey, thinstance))
                    val authenticationResult = clientCredentials?.let {
                        OneInternalProvider.getClientGrantType()?.getAuthenticationResult(it)
                    }

                    emit(
                        authenticationResult?.let {
                            // A result with a token gives success. A result without a token gives
                            // a failure that carries its error and code.
                            it.token()?.let { token ->
                                AuthenticationAction.AutoLoginSuccess(token)
                            } ?: AuthenticationAction.AutoLoginFailure(
                                AuthenticationCode.AUTO_LOGIN_FAILURE,
                                it.error(),
                                it.code(),
                            )
                        } ?: AuthenticationAction.AutoLoginFailure(
                            AuthenticationCode.AUTO_LOGIN_FAILURE,
                        )
                    )
                } catch (error: Throwable) {
                    // Any throwable from retrieval or exchange becomes a failure action that
                    // carries it. Anything thrown from this block is logged by the catch below.
                    emit(
                        AuthenticationAction.AutoLoginFailure(
                            AuthenticationCode.AUTO_LOGIN_FAILURE,
                            error,
                        ),
                    )
                }
            }.catch { error ->
                OneInternalProvider.getLogger().error(error)
            }.flowOn(epicDispatchers.io)
        }
}
