/*
 * Tracks whether a full-screen in-app message is open: the two actions flip isOpen in the reducer,
 * which copies only that flag and returns the state as is for every other action, and the selector
 * reads the flag back.
 */
package com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer
import com.quatato.sdk.state.reselect.Selector

/** Whether a full-screen in-app message is showing (the admin overlays stay away then). */
data class FullScreenNotificationState(
    val isOpen: Boolean = false,
)

sealed class FullScreenNotificationAction {
    object FullScreenNotificationOpen : FullScreenNotificationAction()
    object FullScreenNotificationClose : FullScreenNotificationAction()
}

internal fun fullScreenNotificationReducer(): Reducer<QuatatoState> = Reducer { state, action ->
    when (action) {
        FullScreenNotificationAction.FullScreenNotificationOpen ->
            state.copy(fullScreenNotificationState = state.fullScreenNotificationState.copy(isOpen = true))
        FullScreenNotificationAction.FullScreenNotificationClose ->
            state.copy(fullScreenNotificationState = state.fullScreenNotificationState.copy(isOpen = false))
        else -> state
    }
}

/**
 * Null-safe: a null state or a null sub-state reads as false, so nothing counts as open before the
 * state exists.
 */
val selectFullScreenNotificationIsOpen: Selector<QuatatoState, Boolean> =
    Selector { state -> state?.fullScreenNotificationState?.isOpen == true }
