/*
 * Turns each on-screen interactions update into one follow-up action, so the flow emits exactly
 * one action per matching input. In design time, with no selected element, a stored element path
 * and the interactions popover open, it resolves that path to an element and emits a
 * selected-element update; otherwise it emits EpicAction.NOOP. Errors are logged and also become
 * NOOP.
 */
package com.quatato.android.infrastructure.features.popover

import com.quatato.OneInteractionElementsPath
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.interactions.InteractionContextAction
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInDesignTime

fun updateSelectedElementAfterParseOnScreenInteractions(epicDispatchers: CoroutineDispatchers): Epic<QuatatoState> = Epic { actions, state ->
    actions.filter { it is InteractionContextAction.UpdateOnScreenInteractions }
        .map {
        // The filter above admits only this type, so the cast cannot fail; it exposes
        // updatingOnScreenInteractions.
        it as InteractionContextAction.UpdateOnScreenInteractions
        try {
            val currentState = state()
            if (sdkIsInDesignTime.invoke(currentState)) {
                val selectedElement = selectSelectedElementItem.invoke(currentState)
                // A null path becomes empty, which the isNotEmpty check below rejects.
                val selectedElementPath = selectSelectedElementItemPath.invoke(currentState) ?: ""
                val isInteractionsPopoverOpen = selectIsPopoverOpen.invoke(currentState)

                // The update operation only runs
                // - when we're in design time
                // - when there was no selected element already
                // - we have an element path
                // - the popover is already open
                // - we're not already running an update
                if (!it.updatingOnScreenInteractions && selectedElement == null && selectedElementPath.isNotEmpty() && isInteractionsPopoverOpen) {
                    try {
                        // A path that resolves to no element produces NOOP rather than an update.
                        OneInteractionElementsPath.getInstance().getElementByPath(selectedElementPath)
                            ?.let { element -> PopOverAction.UpdateSelectedElement(element) } ?: EpicAction.NOOP
                    } catch (error: Throwable) {
                        OneInternalProvider.getLogger().error(error)
                        EpicAction.NOOP
                    }
                } else EpicAction.NOOP
            } else EpicAction.NOOP
        } catch (error: Throwable) {
            // Catches failures while reading state or running the selectors, so one bad event does
            // not end the flow.
            OneInternalProvider.getLogger().error(error)
            EpicAction.NOOP
        }
    }.flowOn(epicDispatchers.main)
}
