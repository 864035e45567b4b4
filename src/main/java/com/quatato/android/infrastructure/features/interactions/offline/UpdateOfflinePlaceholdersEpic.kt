/*
 * Refreshes the stored offline interaction placeholders after each configuration update, using the
 * site key, thinstance and touchpoint read from the current state. Each update becomes one action:
 * success, failure carrying the error, or NOOP when the state does not allow the refresh or cannot
 * be read. The work runs on the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.OneInternalProvider
import com.quatato.android.domain.monads.Either
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.quatato.android.infrastructure.configuration.selectSiteKey
import com.quatato.android.infrastructure.configuration.selectThinstance
import com.quatato.android.infrastructure.configuration.touchpointWithAndroidScheme
import com.quatato.android.infrastructure.features.interactions.canUpdateOfflinePlaceholders

fun updateOfflinePlaceholdersEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> = Epic { actions, getState ->
    actions.filterIsInstance<ConfigurationAction.Update>()
        .map {
            // The outer try covers getState and canUpdateOfflinePlaceholders. It logs their errors
            // and emits NOOP, so one bad update cannot end the action flow.
            try {
                val state = getState()
                if (canUpdateOfflinePlaceholders(state)) {
                    // The inner try turns any throwable from the DAO lookup or from
                    // updatePlaceholders into a failure action that carries it. Such errors are
                    // reported, not just logged.
                    try {
                        // A Left result becomes a failure with its error. A Right result becomes
                        // success, and its value is dropped.
                        OneInternalProvider.getOfflineInteractionsDAO()
                            ?.updatePlaceholders(
                                selectSiteKey(state),
                                selectThinstance(state),
                                touchpointWithAndroidScheme(state)
                            )
                            ?.let { either ->
                                when (either) {
                                    is Either.Left -> OfflineInteractionAction.PlaceholderUpdateFailure(either.left)
                                    is Either.Right -> OfflineInteractionAction.PlaceholderUpdateSuccess
                                }
                            }
                            // a missing DAO or result is reported as a failure
                            ?: OfflineInteractionAction.PlaceholderUpdateFailure(NullPointerException("OfflineInteractionsDAO"))
                    } catch (e: Throwable) {
                        OfflineInteractionAction.PlaceholderUpdateFailure(e)
                    }
                } else {
                    // Emitting NOOP keeps one output per configuration update even when the
                    // refresh is skipped.
                    EpicAction.NOOP
                }
            } catch (e: Throwable) {
                EpicAction.NOOP.also { OneInternalProvider.getLogger().error(e) }
            }
        }
        .flowOn(epicDispatchers.io)
}
