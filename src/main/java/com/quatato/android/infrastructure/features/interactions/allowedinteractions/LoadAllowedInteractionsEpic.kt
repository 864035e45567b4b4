/*
 * Loads the allowed interactions when an activity resumes, preview releases finish loading or the
 * SDK mode changes, and emits the result as actions. Each qualifying action starts its own inner
 * flow through flatMapMerge, so several loads can overlap. Each inner flow runs on the IO
 * dispatcher and emits Load and then either LoadSuccess or LoadFailure.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AllowedInteractionsCode
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleAction
import com.quatato.android.infrastructure.features.preview.PreviewAction
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.features.sdkmode.previewModes
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal fun loadAllowedInteractionsEpic(epicDispatchers: CoroutineDispatchers) = Epic<QuatatoState> { actions, getState ->
    actions
            .filter { action ->
                action is ActivityLifecycleAction.ActivityResumed
                    || action is PreviewAction.LoadReleasesSuccess
                    || action is SdkModeAction.ChangeMode
            }
            .flatMapMerge {
                // The inner flow has two phases: deciding whether to load, then retrieving. A
                // failure in the decision phase is only logged and ends the flow with no
                // LoadFailure emitted.
                flow {
                    try {
                        val state = getState()
                        val hasLoadedOnce = selectHasLoadedOnce(state)
                        val canLoad = canLoadAllowedInteractions(state)
                        // A resume only reloads after a first load; a mode change only loads outside preview modes
                        val shouldLoad = (it is ActivityLifecycleAction.ActivityResumed && hasLoadedOnce)
                            || it is PreviewAction.LoadReleasesSuccess
                            || (it is SdkModeAction.ChangeMode && !previewModes.contains(it.sdkMode) && canLoad)
                        // Returning here ends the inner flow with nothing emitted, so a resume
                        // before any completed load dispatches no action.
                        if (!shouldLoad) return@flow
                        emit(AllowedInteractionsAction.Load)
                    } catch (throwable: Throwable) {
                        OneInternalProvider.getLogger().error(throwable)
                        return@flow
                    }
                    try {
                        // State is read again here, so the key is built from the state after Load
                        // was emitted, not from the snapshot used for the decision.
                        val allowedInteractions = OneInternalProvider.getAllowedInteractionsWritableDataSource()
                                .retrieve(allowedInteractionsKey(getState()))
                        emit(AllowedInteractionsAction.LoadSuccess(allowedInteractions))
                        OneInternalProvider.getLogger().log(AllowedInteractionsCode.LOAD_INTERACTIONS_SUCCESS)
                    } catch (throwable: Throwable) {
                        // Cancellation is rethrown so that a cancelled collection is not logged or
                        // reported as a load failure.
                        if (throwable is CancellationException) throw throwable
                        // Guards the failure path so an error while logging or emitting
                        // LoadFailure is logged instead of escaping the flow.
                        try {
                            OneInternalProvider.getLogger().log(
                                    AllowedInteractionsCode.LOAD_INTERACTIONS_FAILURE,
                                    throwable,
                                    throwable.message.orEmpty()
                            )
                            emit(AllowedInteractionsAction.LoadFailure(AllowedInteractionsCode.LOAD_INTERACTIONS_FAILURE, throwable))
                        } catch (throwable: Throwable) {
                            OneInternalProvider.getLogger().error(throwable)
                        }
                    }
                }.flowOn(epicDispatchers.io)
            }
}
