/*
 * Turns each login-start action into a login success, a login failure or a no-op, running the work
 * on the IO dispatcher. Incoming actions are filtered down to PerformLoginStart. For each one, the
 * current state is checked. A login request is made only if the configuration is valid and the
 * user is not yet authenticated. Because mapLatest is used, a newer start action cancels a login
 * still in progress.
 */
package com.quatato.android.infrastructure.authentication.login

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import com.quatato.android.infrastructure.authentication.isAuthenticated
import com.quatato.android.infrastructure.configuration.isValidConfiguration

/**
 * getState is called once for every start action, so the checks see the state as it is when that
 * action is handled.
 */
fun performLoginEpic(
    epicDispatchers: CoroutineDispatchers
) = Epic<QuatatoState> { actions, getState ->
    // Only login start actions are handled by this epic
    flow<AuthenticationAction.PerformLoginStart> {
        // Re-emitting only PerformLoginStart narrows the flow's type, so mapLatest can read
        // clientCredentials and rememberMe directly.
        actions
            .collect { action ->
                if (action is AuthenticationAction.PerformLoginStart) {
                    emit(action)
                }
            }
    }
        .mapLatest { action: AuthenticationAction.PerformLoginStart ->

            val state = getState()

            val validConfiguration = isValidConfiguration(state)
            val notAuthenticated = !isAuthenticated(state)

            // If the configuration is invalid or the user is already authenticated, NOOP is
            // returned and no request is made.
            return@mapLatest if (validConfiguration && notAuthenticated) {
                try {
                    // A null grant type or a null result leads to a bare PERFORM_LOGIN_FAILURE. A
                    // result without a token leads to a failure that carries the result's error
                    // and code.
                    OneInternalProvider
                        .getRetryClientGrantType()
                        ?.getAuthenticationResult(action.clientCredentials)
                        ?.let { result ->
                            return@let result
                                .token()
                                ?.let { token ->
                                    AuthenticationAction.PerformLoginSuccess(
                                        token,
                                        action.clientCredentials,
                                        action.rememberMe
                                    )
                                }
                                ?: AuthenticationAction.PerformLoginFailure(
                                    AuthenticationCode.PERFORM_LOGIN_FAILURE,
                                    result.error(),
                                    result.code()
                                )
                        }
                        ?: AuthenticationAction.PerformLoginFailure(
                            AuthenticationCode.PERFORM_LOGIN_FAILURE
                        )

                } catch (cause: Throwable) {
                    // An exception from the authentication call becomes a failure action that
                    // carries the cause.
                    AuthenticationAction.PerformLoginFailure(
                        AuthenticationCode.PERFORM_LOGIN_FAILURE,
                        cause
                    )
                }
            } else {
                EpicAction.NOOP
            }
        }
        .catch { cause ->
            OneInternalProvider.getLogger().error(cause)
            // Errors from further up the flow are logged and replaced by NOOP, so the middleware
            // still gets an action.
            emit(EpicAction.NOOP)
        }
        .flowOn(epicDispatchers.io)
}
