package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkAction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Refetches the remote map after every local load success or failure and every network update. An
 * exception escaping fetchRemote is logged by catch, which then completes the flow, so later
 * triggers start no fetch.
 */
internal fun interactionMapFetchEpic(
    epicDispatchers: CoroutineDispatchers,
    logger: Logger,
): Epic<QuatatoState> =
    Epic { serviceLocator, actions, getState ->
        actions
            .filter {
                // Only propagate actions we are interested in
                it is InteractionMapAction.InteractionMapLoadSuccess ||
                    it is InteractionMapAction.InteractionMapLoadFailure ||
                    it is NetworkAction.NetworkUpdate
            }
            .mapLatest {
                // mapLatest cancels a fetch still in progress when a newer trigger arrives, so
                // only the latest trigger's result is emitted. The data source key is read from
                // state when each fetch starts.
                fetchRemote(
                    serviceLocator = serviceLocator,
                    dataSourceKey = selectInteractionMapDataSourceKey(getState()),
                )
            }
            .flowOn(epicDispatchers.io)
            .catch { throwable ->
                logger.log(SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR, throwable)
            }
    }

internal suspend fun fetchRemote(
    serviceLocator: ServiceLocator?,
    dataSourceKey: InteractionMapDataSourceKey?,
): InteractionMapAction {
    // Find the remote data source, fail right away if it is not available
    val dataSource =
        serviceLocator?.locate(
            key = ServiceLocatorKeyInteractionMap.INTERACTION_MAP_REMOTE_SOURCE,
        ) as? ReadableDataSource<InteractionMapDataSourceKey?, InteractionMap>
            ?: run {
                (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    null,
                    ReadableDataSource::class.simpleName,
                )
                // Returning here skips retrieval entirely. A null service locator also lands here,
                // and the fallback Logger is used for the log.
                return InteractionMapAction.InteractionMapFetchFailure(SystemCodeInteractionMap.SERVER_FETCH_ERROR)
            }

    // Retrieve the result from the data source
    val result =
        dataSource.retrieve(
            key = dataSourceKey,
        )

    // Map the result into an action
    val nextAction =
        when (result) {
            // Retrieve was successful, proceed to the success mapper
            is MXOResult.Success ->
                toNextAction(
                    interactionMap = result.value,
                    logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger,
                )

            // Retrieve failed, proceed to the failure action
            is MXOResult.Failure ->
                InteractionMapAction
                    .InteractionMapFetchFailure(
                        systemCode = SystemCodeInteractionMap.SERVER_FETCH_ERROR,
                        error = result.value,
                    )
        }

    // Log the result
    (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(SystemCodeInteractionMap.FETCH_RESULT, null, nextAction)

    // Return the action
    return nextAction
}

/**
 * Maps an Interaction Map into an InteractionMapAction based on its state.
 *
 * If the Interaction Map is null the fetch is considered to have failed. If it has an ETag but no
 * Configured Interactions it is considered to be unchanged. If it has an ETag and Configured
 * Interactions then it is changed. In all other cases it was a failure.
 */
private fun toNextAction(
    interactionMap: InteractionMap?,
    logger: Logger,
) = when {
    // If the Interaction Map is null then dispatch a failure action
    interactionMap == null -> {
        // The synthetic exception gives the log a throwable that names the missing value.
        logger.log(
            code = SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR,
            cause = NullPointerException("Interaction Map"),
        )
        InteractionMapAction
            .InteractionMapFetchFailure(
                systemCode = SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR,
            )
    }

    // If the Interaction Map has no configured Interactions but an ETag then it is unchanged
    interactionMap.configuredInteractions == null &&
        interactionMap.eTag != null
    -> {
        logger.log(SystemCodeInteractionMap.FETCH_NOT_CHANGED)
        InteractionMapAction.InteractionMapFetchNotChanged
    }

    // If the Interaction Map has configured Interactions and an ETag then it is changed
    interactionMap.configuredInteractions != null &&
        interactionMap.eTag != null
    -> {
        logger.log(SystemCodeInteractionMap.FETCH_CHANGED)
        // configuredInteractions is non-null in this branch, so this only detects an empty
        // collection. An empty map is still reported as a success.
        if (interactionMap.configuredInteractions.isNullOrEmpty()) {
            logger.log(SystemCodeInteractionMap.FETCH_EMPTY)
        }
        InteractionMapAction.InteractionMapFetchSuccess(interactionMap)
    }

    // Otherwise something went wrong
    else -> {
        // Reached whenever eTag is null, whether or not interactions are present.
        logger.log(SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR)
        InteractionMapAction
            .InteractionMapFetchFailure(
                systemCode = SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR,
            )
    }
}
