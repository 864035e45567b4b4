/*
 * Reacts to group-point deletions from the popover. For each
 * PopOverAction.SelectedElementGroupPointDeleted, it reads the current state and asks the
 * highlighter to handle the deletion for the selected element item, but only when the SDK is in
 * design time and such an item exists. Because flowOn sits after onEach, that work runs on the
 * main dispatcher. Each handled action then becomes EpicAction.NOOP rather than a new action.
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

fun selectedElementGroupPointDeletedEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<QuatatoState> = Epic { actions, getState ->
    actions
        .filterIsInstance<PopOverAction.SelectedElementGroupPointDeleted>()
        .onEach {
            // Catching here keeps a failing state read or selector from ending the flow.
            try {
                // State is read for each action, so the checks reflect the store when the deletion
                // arrives, not when the epic started.
                val state = getState()
                val isInDesignMode = sdkIsInDesignTime(state)
                if (isInDesignMode) {
                    val item = selectSelectedElementItem(state)
                    if (item != null) {
                        try {
                            // If no highlighter is set, the safe call skips the update without
                            // error.
                            HighlighterManager
                                .highlighter
                                ?.handleGroupPointDeletedFor(item)
                        } catch (t: Throwable) {
                            // Highlighter failures are logged here with their own code and never
                            // reach the generic error log in the outer catch.
                            OneInternalProvider.getLogger().log(
                                HighlighterCode.ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_GROUP_POINT_DELETE,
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
