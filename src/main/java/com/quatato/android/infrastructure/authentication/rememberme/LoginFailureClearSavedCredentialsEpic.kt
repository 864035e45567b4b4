/*
 * Reacts to each failed login by deleting the stored credentials and turning off the saved
 * remember-me choice for the current site key and thinstance. Clearing happens only when the
 * configuration is valid and remember me is selected. The side effects run on the io dispatcher,
 * which flowOn applies to the upstream onEach. Every action is then mapped to EpicAction.NOOP, so
 * this epic never emits a real action.
 */
package com.quatato.android.infrastructure.authentication.rememberme

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AuthenticationCode
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.authentication.credentials.Credentials
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.quatato.android.infrastructure.authentication.selectRememberMe
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.configuration.selectThinstance

/**
 * Clears any previously saved credentials when a [AuthenticationAction.PerformLoginFailure] event occurs.
 *
 * @param[epicDispatchers] Defines Coroutine dispatchers to use for the [Epic] context.
 */
fun loginFailureClearSavedCredentialsEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> = Epic { actions, getState ->
    actions.filterIsInstance<AuthenticationAction.PerformLoginFailure>()
        .onEach {
            // Catching here keeps an exception from the state or selectors from ending the
            // collected flow, so later failure actions are still handled.
            try {
                // The state is read once, so every selector below sees the same snapshot.
                val state = getState()

                // We must have a valid configuration spec
                val isValidConfigurationSpec = isValidConfiguration.invoke(state)

                // We must have remember me selected
                val isRememberMeSelected = selectRememberMe.invoke(state)

                // Both checks must hold. For example, a valid configuration with remember me off
                // clears nothing.
                val clearSavedCredentials = isValidConfigurationSpec && isRememberMeSelected

                // Returning from the onEach label skips only this action, and the stream goes on.
                if (clearSavedCredentials.not()) return@onEach

                // Get site key
                val siteKey = selectSiteKey
                    .invoke(state) ?: return@onEach

                // Get thinstance
                val thinstance = selectThinstance
                    .invoke(state) ?: return@onEach

                // Deletion runs before the reset, so if deletion throws, remember me stays
                // selected. A null provider skips its own step without an error.
                try {
                    // Delete credentials
                    OneInternalProvider.getCredentials()?.delete(
                        specification = Credentials.Specification(
                            siteKey = siteKey,
                            thinstance = thinstance
                        )
                    )

                    // Reset RememberMe selection
                    OneInternalProvider.getRememberMe()?.setRememberMe(
                        specification = RememberMe.Specification(
                            rememberMe = false,
                            siteKey = siteKey,
                            thinstance = thinstance
                        )
                    )
                } catch (throwable: Throwable) {
                    // The dedicated system code separates clearing failures from the earlier
                    // failures logged below.
                    OneInternalProvider.getLogger().log(
                        systemCode = AuthenticationCode.ERROR_CLEARING_SAVED_CREDENTIALS_ON_FAILED_LOGIN,
                        throwable = throwable
                    )
                }
            } catch (throwable: Throwable) {
                // Failures before clearing starts, such as a selector throwing, are logged here as
                // a general error.
                OneInternalProvider.getLogger().error(throwable)
            }
        }
        .flowOn(epicDispatchers.io)
        .map { EpicAction.NOOP }
}
