package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.configuration.ConfigurationSelectors
import com.quatato.android.infrastructure.features.sdkmode.SdkModeSelectors
import com.quatato.android.infrastructure.network.NetworkAction
import com.quatato.android.infrastructure.network.NetworkSelectors
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Listens to each [NetworkAction.UpdateConnectivity] and
 * [OfflineInteractionAction.PlaceholderUpdateSuccess] action in order to process
 * saved offline interactions.
 */
fun processOfflineInteractionsEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<QuatatoState> {
    // Every matching action ends as EpicAction.NOOP, so this epic emits no real actions; its work
    // runs on the io dispatcher.
    return { actions, getState ->
        actions
            .filter {
                it is NetworkAction.UpdateConnectivity ||
                        it is OfflineInteractionAction.PlaceholderUpdateSuccess
            }
            .onEach {
                // Catching Throwable keeps one failing action from ending the flow, so later
                // matching actions are still handled.
                try {
                    val state = getState()
                    val isValidConfiguration = ConfigurationSelectors.isValidConfiguration()(state)
                    val hasInternet = NetworkSelectors.selectHasInternet(state)
                    val isInDesignTime = SdkModeSelectors.sdkIsInDesignTime(state)

                    // Saved interactions are processed only with a valid configuration, internet
                    // access and outside design time; otherwise this action does nothing.
                    if (isValidConfiguration && hasInternet && !isInDesignTime) {
                        try {
                            // When no manager is set, nothing is processed.
                            OneInternalProvider.offlineInteractionsManager?.processSavedInteractions()
                        } catch (ex: Exception) {
                            OneInternalProvider.logger.error(ex)
                        }
                    }
                } catch (ex: Throwable) {
                    OneInternalProvider.logger.error(ex)
                }
            }
            .flowOn(epicDispatchers.io)
            .map { EpicAction.NOOP }
    }
}
