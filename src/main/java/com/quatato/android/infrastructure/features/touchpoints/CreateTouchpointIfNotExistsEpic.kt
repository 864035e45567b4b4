/*
 * Reacts to each successful workspace fetch by registering a touchpoint when the current
 * configuration allows it. Each FetchWorkspaceSuccess action starts its own inner flow. That flow
 * reads the state and validates it, then emits CreateTouchpoint followed by a success or failure
 * action from the repository call. Any throwable is logged and ends that inner flow without
 * further actions.
 */
package com.quatato.android.infrastructure.features.touchpoints

import com.quatato.OneInternalProvider
import com.quatato.android.domain.monads.Either
import com.quatato.android.domain.monads.nonBlockingTryCatch
import com.quatato.android.domain.systemcodes.ConfigurationCode
import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.quatato.android.infrastructure.configuration.isValidConfiguration
import com.quatato.android.infrastructure.configuration.touchpointName
import com.quatato.android.infrastructure.configuration.touchpointWithAndroidScheme

/**
 * Wraps the flow builder as an Epic, so the middleware supplies the action stream and a state
 * getter.
 */
fun createTouchpointIfNotExistsEpic(epicDispatchers: CoroutineDispatchers): Epic<QuatatoState> =
    Epic { actions, state ->
        createTouchpointIfNotExistsFlow(epicDispatchers, actions, state)
    }

@Suppress("IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
private fun createTouchpointIfNotExistsFlow(
    epicDispatchers: CoroutineDispatchers,
    actions: Flow<Any>,
    state: () -> QuatatoState
): Flow<Any> {
    // Only FetchWorkspaceSuccess actions trigger work; flatMapMerge runs one inner flow per
    // action, so fetches in quick succession can create touchpoints concurrently.
    return actions.filterIsInstance<ConfigurationAction.FetchWorkspaceSuccess>()
        .flatMapMerge {
            flow {
                try {
                    // State is read once per trigger, so the name and touchpoint below come from
                    // the same snapshot.
                    val stateValue = state()
                    val isValid = isValidConfiguration(stateValue)
                    if (isValid) {
                        val touchpointName = touchpointName(stateValue)
                        val touchpoint = touchpointWithAndroidScheme(stateValue)
                        // Both a touchpoint and a non-empty name are required; if either is
                        // missing nothing is emitted, not even a failure.
                        if (touchpoint != null && touchpointName.isNotEmpty()) {
                            emit(ConfigurationAction.CreateTouchpoint)
                            val createTouchpointEither = nonBlockingTryCatch {
                                val createTouchpointArguments = CreateTouchpointArguments(touchpointName, touchpoint.toString())
                                // Calls the suspending create extension, which waits for the
                                // repository callback; if no repository is provided, the safe call
                                // skips creation.
                                OneInternalProvider.getTouchpointsRepository()?.create(createTouchpointArguments)
                            }
                            emit(
                                when (createTouchpointEither) {
                                    is Either.Left -> ConfigurationAction.CreateTouchpointFailure(
                                        ConfigurationCode.ERROR_CREATING_TOUCHPOINT,
                                        createTouchpointEither.left
                                    )
                                    is Either.Right -> ConfigurationAction.CreateTouchpointSuccess
                                }
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Failures outside the wrapped create call, such as in validation, end here
                    // and are only logged.
                    OneInternalProvider.getLogger().error(e)
                }
            }.flowOn(epicDispatchers.io)
        }
}
