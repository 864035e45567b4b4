/*
 * Logs the reason for an invalid configuration each time a ConfigurationAction.Update passes
 * through the store middleware. It reads the state after the update and logs only in OneMode.USER,
 * first a missing-parameters or invalid-configuration code and then the current configuration.
 * Every matched action maps to EpicAction.NOOP, so the epic never feeds real actions back to the
 * store.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.ConfigurationCode
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun invalidConfigurationLogEpic(): Epic<QuatatoState> = Epic { actions, getState ->
    actions.filter { action -> action is ConfigurationAction.Update }
        .onEach { action ->
            try {
                val state = getState()
                val isValidConfiguration = isValidConfiguration(state)
                val selectOneMode = selectOneMode(state)

                // Both conditions are needed: an invalid configuration in any non-USER mode logs
                // nothing.
                val isInvalidUserConfig = !isValidConfiguration && selectOneMode == OneMode.USER

                if (isInvalidUserConfig) {
                    val logger = OneInternalProvider.getLogger()
                    if (hasMissingParameters(state)) {
                        logger.log(ConfigurationCode.MISSING_PARAMETERS)
                    } else {
                        logger.log(ConfigurationCode.INVALID_CONFIGURATION)
                    }
                    logger.info { currentOneConfiguration(state).toString() }
                }
            } catch (throwable: Throwable) {
                // Catching inside onEach keeps the failure from ending the flow, so later Update
                // actions are still checked.
                val logger = OneInternalProvider.getLogger()
                logger.error(throwable)
            }
        }
        .map { EpicAction.NOOP }
}
