/*
 * Builds an epic that reacts to each UpdateConnectivity action. When the store's state says
 * internet is available, it flushes the shared client connection pools and tells the runtime
 * network controller, then emits no follow-up action.
 */
package com.quatato.android.infrastructure.network

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.android.state.QuatatoState
import com.quatato.connectivity.transport.OkClientFactory
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest

internal fun connectivityEpic(): Epic<QuatatoState> {
    return Epic { actions, state ->
        actions.filterIsInstance<NetworkAction.UpdateConnectivity>()
            .mapLatest {
                // Reads the store's current state rather than the action's fields, and nothing is
                // done when there is no internet.
                if (selectHasInternet(state())) {
                    val logger: Logger = OneInternalProvider.getLogger()
                    try {
                        // Flushing comes first, so the controller is notified only after the pools
                        // are emptied; an exception from either step is logged and swallowed.
                        OkClientFactory.flushConnectionsPools()
                        val runtimeNetworkController = OneInternalProvider.getRuntimeNetworkController()
                        if (runtimeNetworkController == null) {
                            logger.log(NetworkCode.NULL_NETWORK_CONTROLLER)
                        } else
                            (runtimeNetworkController.onInternetBecomeAvailable())
                    } catch (e: Exception) {
                        logger.error(throwable = e)
                    }
                }
                EpicAction.NOOP
            }
    }
}
