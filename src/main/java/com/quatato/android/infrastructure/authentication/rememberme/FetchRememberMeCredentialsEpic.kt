/*
 * On each configuration update, reads the current state and, for a valid admin-mode configuration
 * with both a site key and a thinstance, loads the remember-me flag and, when it is enabled, the
 * stored client credentials. It emits a start action and then one success or failure action. Each
 * update is handled in its own inner flow run on the io dispatcher, and flatMapMerge lets several
 * of these run at once.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction.FetchRememberMeCredentialsFailure
import com.quatato.android.infrastructure.authentication.AuthenticationAction.FetchRememberMeCredentialsStart
import com.quatato.android.infrastructure.authentication.AuthenticationAction.FetchRememberMeCredentialsSuccess
import com.quatato.android.infrastructure.authentication.credentials.Credentials
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.configuration.selectOneMode
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance

internal fun fetchRememberMeCredentialsEpic(epicDispatchers: CoroutineDispatchers): Epic<QuatatoState> /* ktlint-disable */ = Epic { actions, getState ->
    actions
        .filterIsInstance<ConfigurationAction.Update>()
        .flatMapMerge {
            flow {
                try {
                    // State is read when the update is handled, not taken from the action, so it
                    // reflects whatever has been reduced by then.
                    val state = getState()

                    val hasValidConfiguration = isValidConfiguration.invoke(state)
                    val isAdminApplication = selectOneMode.invoke(state) == OneMode.ADMIN

                    // Returning here ends the inner flow without emitting anything, not even the
                    // start action.
                    if (!hasValidConfiguration || !isAdminApplication) {
                        return@flow
                    }

                    val thinstance = selectThinstance.invoke(state)
                    val siteKey = selectSiteKey.invoke(state)

                    // If either value is null, nothing is emitted for this update.
                    if (thinstance != null && siteKey != null) {
                        try {
                            // Start is emitted before the providers are queried, so any failure or
                            // success below comes after it.
                            emit(FetchRememberMeCredentialsStart)

                            val rememberMe = OneInternalProvider.getRememberMe()
                            val credentials = OneInternalProvider.getCredentials()

                            // A missing provider gives a failure with a null cause instead of an
                            // exception.
                            val result = if (credentials != null && rememberMe != null) {
                                val specification = RememberMe.Specification(siteKey = siteKey, thinstance = thinstance)
                                val isRememberMeEnabled = rememberMe.isTrue(specification)

                                val clientCredentials =
                                    if (isRememberMeEnabled) {
                                        credentials.retrieve(Credentials.Specification(siteKey, thinstance))
                                    } else {
                                        // When remember-me is off, success carries false and null
                                        // credentials, and no credentials are read.
                                        null
                                    }

                                FetchRememberMeCredentialsSuccess(isRememberMeEnabled, clientCredentials)
                            } else {
                                FetchRememberMeCredentialsFailure(AuthenticationCode.LOAD_REMEMBER_ME_FAILURE, null)
                            }

                            emit(result)
                        } catch (cause: Throwable) {
                            // Any throwable during the fetch becomes a failure action carrying
                            // that cause.
                            emit(FetchRememberMeCredentialsFailure(AuthenticationCode.LOAD_REMEMBER_ME_FAILURE, cause))
                        }
                    }
                } catch (cause: Throwable) {
                    // This outer catch only logs; errors from the state selectors emit no action.
                    OneInternalProvider.getLogger().error(cause)
                }
            }.flowOn(epicDispatchers.io)
        }
}
