/*
 * Handles single point deletions from the popover. For each
 * PopOverAction.SelectedElementPointDeleted, it takes a fresh state snapshot and asks the
 * highlighter to update that element's highlight, but only in design time and only when a selected
 * element item exists. flowOn places this upstream work on the main dispatcher. Every handled
 * action is mapped to EpicAction.NOOP.
 */
package com.quatato.android.infrastructure.features.highlighter

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.popover.PopOverAction
import com.quatato.android.infrastructure.features.popover.selectSelectedElementItem
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInDesignTime

fun selectedElementPointDeletedEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<QuatatoState> = Epic { actions, getState ->
    actions
        .filterIsInstance<PopOverAction.SelectedElementPointDeleted>()
        .onEach {
            // Errors from reading state are logged here so the flow keeps collecting.
            try {
                val state = getState()
                val isInDesignMode = sdkIsInDesignTime(state)
                if (isInDesignMode) {
                    val item = selectSelectedElementItem(state)
                    // A null item means no element is selected, so the action causes no update.
                    if (item != null) {
                        try {
                            // With no highlighter set, the safe call turns the update into a
                            // no-op.
                            HighlighterManager
                                .highlighter
                                ?.updateHighlightForElementOnCPOrTPDeleted(item)
                        } catch (t: Throwable) {
                            // This coded log covers only highlighter failures. State and selector
                            // failures fall to the generic error log below.
                            OneInternalProvider.getLogger().log(
                                HighlighterCode.ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_POINT_DELETE,
                                t,
                            )
                        }
                    }
                }
            } catch (t: Throwable) {
                OneInternalProvider.getLogger().error(t)
            }
        }
        .flowOn(epicDispatchers.main)
        .map { EpicAction.NOOP }
}
