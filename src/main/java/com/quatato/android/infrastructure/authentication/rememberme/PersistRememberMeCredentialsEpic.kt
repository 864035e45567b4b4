/*
 * Reacts to every successful login by saving that login's remember-me flag for the configured site
 * key and thinstance, and stores the client credentials when the flag is true. flatMapConcat
 * handles logins one at a time in arrival order, and each login's work runs on the io dispatcher.
 * Each attempt first emits PersistRememberMeCredentials, then either a success or a failure
 * action. If the site key or thinstance is missing, the epic only logs and emits nothing.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.android.domain.systemcodes.ConfigurationCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance

/**
 * Persists the credentials and remember me status to the identity provided in configuration.
 */
fun persistCredentialsRememberMeEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> = Epic { actions, state ->
    actions
        .filterIsInstance<AuthenticationAction.PerformLoginSuccess>()
        .flatMapConcat { success ->

            flow<AuthenticationAction> {

                // This outer catch only logs. It covers errors from reading state or the
                // selectors, and errors thrown while emitting from the inner catch, so no action
                // comes out of that path.
                try {
                    val quatatoState = state()
                    val currentSiteKey = selectSiteKey(quatatoState)
                    val currentThinstance = selectThinstance(quatatoState)

                    // Both values are needed to scope the stored flag. If either is missing, the
                    // flow returns before emitting even the start action.
                    if (currentSiteKey == null || currentThinstance == null) {
                        OneInternalProvider.getLogger().log(ConfigurationCode.INVALID_CONFIGURATION)
                        return@flow
                    }

                    try {
                        // The start action is emitted before the provider lookups, so observers
                        // see the attempt even when it then fails.
                        emit(AuthenticationAction.PersistRememberMeCredentials)

                        val safeRememberMe = OneInternalProvider.getRememberMe()
                        val safeCredentials = OneInternalProvider.getCredentials()

                        // When a provider is missing, the failure action carries no exception
                        // cause.
                        val completionAction = if (safeRememberMe == null || safeCredentials == null) {
                            AuthenticationAction.PersistRememberMeCredentialsFailure(AuthenticationCode.SAVE_REMEMBER_ME_FAILURE, null)
                        } else {
                            safeRememberMe.setRememberMe(
                                specification = RememberMe.Specification(
                                    rememberMe = success.rememberMe,
                                    siteKey = currentSiteKey,
                                    thinstance = currentThinstance
                                )
                            )

                            // Credentials are stored only when the flag is true. A false flag is
                            // still written above, but this code does not touch any previously
                            // stored credentials.
                            if (success.rememberMe) {
                                safeCredentials.store(success.clientCredentials)
                            }

                            AuthenticationAction.PersistRememberMeCredentialsSuccess
                        }

                        emit(completionAction)
                    }
                    catch (ex: Throwable) {
                        // Any exception from the lookups, setRememberMe or store becomes a failure
                        // action carrying the throwable.
                        emit(AuthenticationAction.PersistRememberMeCredentialsFailure(AuthenticationCode.SAVE_REMEMBER_ME_FAILURE, ex))
                    }
                }
                catch (ex: Throwable) {
                    OneInternalProvider.getLogger().error(ex)
                }
            }
            .flowOn(epicDispatchers.io)
        }
}
