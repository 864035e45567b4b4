/*
 * Turns selected store actions into a load of the design-time interaction context. Each matching
 * action is checked against the current state and mapped to one Boolean. True starts a flow that
 * emits Start, loads on the IO dispatcher, then emits Success or Failure; false emits nothing.
 * Loads are merged, so a later action does not cancel a running load.
 */
package com.quatato.android.infrastructure.features.interactions

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.android.infrastructure.features.preview.PreviewAction
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import com.quatato.android.infrastructure.features.sdkmode.sdkIsDesignTimeOn
import com.quatato.android.infrastructure.network.selectHasInternet

fun loadInteractionContextEpic(
    epicDispatchers: CoroutineDispatchers
) = Epic<QuatatoState> { actions, getState ->
    actions.filter {
        // Only these four action types can trigger a load; all others are dropped before any state
        // is read.
        it is SdkModeAction.ChangeMode ||
            it is InteractionContextAction.UpdateOnScreenInteractions ||
            it is PreviewAction.OpenPreviewPanel ||
            it is InteractionContextAction.InteractionNameChanged
    }.mapLatest { action ->
        var shoudLoadInteractionContext = try {
            val state = getState()
            val sdkIsDesignTimeOn = sdkIsDesignTimeOn.invoke(state)
            val networkOffline =
                !selectHasInternet.invoke(state)
            // An on-screen update counts only when design time is on and the action's
            // updatingOnScreenInteractions flag is false.
            val isOnScreenInteractionsUpdateRequest =
                action is InteractionContextAction.UpdateOnScreenInteractions && !action.updatingOnScreenInteractions && sdkIsDesignTimeOn
            val isPanelOpenAction = action is PreviewAction.OpenPreviewPanel
            val isChangeToDebugPanel = action is SdkModeAction.ChangeMode && sdkIsDesignTimeOn
            val uninitialised = canLoadInteractionContext.invoke(state)
            // This reduces to "online or opening the preview panel": offline with ChangeMode gives
            // false, while offline with OpenPreviewPanel gives true.
            val canProceed = !(networkOffline && (!isPanelOpenAction || !networkOffline))
            // True for InteractionNameChanged or OpenPreviewPanel in every case, and for the other
            // two actions only under their design-time conditions.
            val shoudLoadInteractionContext =
                !(!isOnScreenInteractionsUpdateRequest && !isPanelOpenAction &&
                    !isChangeToDebugPanel && action !is InteractionContextAction.InteractionNameChanged)
            // All three must hold, including canLoadInteractionContext, on the same state
            // snapshot.
            uninitialised && shoudLoadInteractionContext && canProceed
        } catch (t: Throwable) {
            OneInternalProvider.getLogger().error(t)
            // A throwing selector is logged and treated as no load.
            false
        }
        shoudLoadInteractionContext
    }.flatMapMerge { shouldLoad ->
        emitLoadInteractionContext(shouldLoad).flowOn(epicDispatchers.io)
    }
}

@SuppressWarnings("TooGenericExceptionCaught")
private fun emitLoadInteractionContext(
    shouldLoadInteractionContext: Boolean
) = flow {
    // False yields an empty flow.
    if (!shouldLoadInteractionContext) return@flow

    try {
        emit(InteractionContextAction.LoadInteractionContextStart)
        // With no controller the call is skipped and Success is still emitted.
        OneInternalProvider.getDesignTimeNetworkController()?.loadInteractionContext()
        emit(InteractionContextAction.LoadInteractionContextSuccess)
    } catch (t: Throwable) {
        // Any throw during the load comes after Start was emitted and ends in Failure with
        // ERROR_LOADING_CONTEXT and the cause.
        emit(InteractionContextAction.LoadInteractionContextFailure(InteractionCode.ERROR_LOADING_CONTEXT, t))
    }
}
