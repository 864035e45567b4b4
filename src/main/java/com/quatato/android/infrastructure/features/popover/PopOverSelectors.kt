/*
 * Reads popover state out of QuatatoState through composable selectors: a private root selector
 * yields the nullable PopOverState, field selectors read single values from it, and combined
 * selectors also take in the SDK mode. The plain get functions call a selector on a given state,
 * for callers that hold a state rather than a Selector. JvmName exposes these top-level members to
 * Java under the name PopOverSelectors.
 */
@file:JvmName("PopOverSelectors")

package com.quatato.android.infrastructure.features.popover

import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.state.QuatatoState
import com.quatato.popover.segmented.PopoverTabs
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelectorNonCached
import com.quatato.sdk.state.reselect.unsafe.createSelectorNonCached
import com.quatato.utils.ElementItem

/**
 * Every selector here starts from this one; a null state or an absent popOverState yields null, so
 * each lambda below must handle null.
 */
private val root: Selector<QuatatoState, PopOverState?> = Selector { state -> state?.popOverState }

/**
 * A missing popover state reads as closed (false) rather than null.
 */
val selectIsPopoverOpen: Selector<QuatatoState, Boolean> =
    createSafeSelectorNonCached(root) { state -> state?.isOpen ?: false }

val selectSelectedElementItem: Selector<QuatatoState, ElementItem?> =
    createSelectorNonCached(root) { state -> state?.selectedElementItem }

val selectSelectedElementItemPath: Selector<QuatatoState, String?> =
    createSelectorNonCached(root) { state -> state?.selectedElementItemPath }

val selectSelectedTab: Selector<QuatatoState, PopoverTabs?> =
    createSelectorNonCached(root) { state -> state?.selectedTab }

// The popover only counts as open in design-time mode with an element selected.
val isPopoverOpen: Selector<QuatatoState, Boolean> = createSafeSelectorNonCached(
    selectSdkMode,
    selectSelectedElementItem,
    selectIsPopoverOpen
) { sdkMode, selectedElementItem, isPopoverOpen ->
    sdkMode == SdkMode.DESIGN_TIME_ON && selectedElementItem != null && isPopoverOpen
}

/**
 * With no selected element this yields false rather than null.
 */
val isSelectedElementAGroup: Selector<QuatatoState, Boolean> =
    createSafeSelectorNonCached(selectSelectedElementItem) { selectedElementItem ->
        selectedElementItem?.isGroup ?: false
    }

fun getIsSelectedElementAGroup(state: QuatatoState): Boolean {
    return isSelectedElementAGroup.invoke(state)
}

fun getSelectedTab(state: QuatatoState): PopoverTabs? {
    return selectSelectedTab.invoke(state)
}

fun getSelectedElementItem(state: QuatatoState): ElementItem? {
    return selectSelectedElementItem.invoke(state)
}

/**
 * Goes through the combined isPopoverOpen, not selectIsPopoverOpen, so an open flag outside
 * DESIGN_TIME_ON, or with no element selected, still returns false.
 */
fun getIsPopoverOpen(state: QuatatoState): Boolean {
    return isPopoverOpen.invoke(state)
}
