/*
 * Builds an epic that asks the offline interactions manager to process saved interactions whenever
 * connectivity is updated or a placeholder update succeeds. For each such action it reads the
 * current state and proceeds only with a valid configuration, internet access and the SDK outside
 * design time. Errors are logged rather than rethrown, and every action is mapped to a no-op.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.network.NetworkAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInDesignTime
import com.quatato.android.infrastructure.network.selectHasInternet

/**
 * Listens to each [NetworkAction.UpdateConnectivity] and
 * [OfflineInteractionAction.PlaceholderUpdateSuccess] action in order to process
 * saved offline interactions.
 */
fun processOfflineInteractionsEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> {
    return Epic { actions, getState ->
        actions
            .filter {
                it is NetworkAction.UpdateConnectivity ||
                        it is OfflineInteractionAction.PlaceholderUpdateSuccess
            }
            .onEach {
                // Catching Throwable here keeps a failure in getState or the selectors from ending
                // the flow, so later actions are still handled.
                try {
                    val state = getState()
                    val isValidConfiguration = isValidConfiguration(state)
                    val hasInternet = selectHasInternet(state)
                    val isInDesignTime = sdkIsInDesignTime(state)

                    if (isValidConfiguration && hasInternet && !isInDesignTime) {
                        try {
                            // When no manager is returned, processing is skipped.
                            OneInternalProvider.getOfflineInteractionsManager()?.processSavedInteractions()
                        } catch (ex: Exception) {
                            OneInternalProvider.getLogger().error(ex)
                        }
                    }
                } catch (ex: Throwable) {
                    OneInternalProvider.getLogger().error(ex)
                }
            }
            .flowOn(epicDispatchers.io)
            .map { EpicAction.NOOP }
    }
}
