/*
 * Holds the admin popover's state and the reducer that updates it. Open and Close set isOpen, and
 * the two update actions replace the selected element or the selected tab, each copying only that
 * field. Other actions return the state as is.
 */
package com.quatato.android.infrastructure.features.popover

import com.quatato.popover.segmented.PopoverTabs
import com.quatato.utils.ElementItem

/**
 * The admin popover: whether it is open, the element selected on screen (and its path), and the
 * tab shown.
 */
data class PopOverState(
    val isOpen: Boolean = false,
    val selectedElementItem: ElementItem? = null,
    val selectedTab: PopoverTabs? = null,
) {
    /**
     * Derived on each read; null while nothing is selected.
     */
    val selectedElementItemPath: String? get() = selectedElementItem?.path
}

sealed class PopOverAction {
    object Open : PopOverAction()
    object Close : PopOverAction()
    data class UpdateSelectedElement(val elementItem: ElementItem?) : PopOverAction()
    data class UpdateSelectedTab(val selectedTab: PopoverTabs?) : PopOverAction()
    object SelectedElementPointDeleted : PopOverAction()
    object SelectedElementGroupPointDeleted : PopOverAction()
}

internal fun popOverReducer(): com.quatato.sdk.state.Reducer<com.quatato.android.state.QuatatoState> =
    com.quatato.sdk.state.Reducer { state, action ->
        val current = state.popOverState
        // UpdateSelectedElement(null) clears the selection, and with it selectedElementItemPath;
        // UpdateSelectedTab(null) clears the tab.
        when (action) {
            PopOverAction.Open -> state.copy(popOverState = current.copy(isOpen = true))
            PopOverAction.Close -> state.copy(popOverState = current.copy(isOpen = false))
            is PopOverAction.UpdateSelectedElement -> state.copy(popOverState = current.copy(selectedElementItem = action.elementItem))
            is PopOverAction.UpdateSelectedTab -> state.copy(popOverState = current.copy(selectedTab = action.selectedTab))
            else -> state
        }
    }
