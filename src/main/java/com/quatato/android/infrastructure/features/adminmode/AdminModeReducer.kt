/*
 * Builds the reducer that applies AdminModeAction values to the adminModeState part of
 * QuatatoState. Any other action returns the current state unchanged. Each branch returns copies,
 * so the input state is never mutated.
 */
package com.quatato.android.infrastructure.features.adminmode

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.Reducer

internal fun adminModeReducer(): Reducer<QuatatoState> = Reducer { currentState: QuatatoState, action: Any ->
    (action as? AdminModeAction)?.let {
        when (it) {
            AdminModeAction.UpdatingAdminViews -> {
                // This builds a fresh AdminModeState rather than copying, so every field other than
                // adminViewsCreated and errorDialogOpen, including a stored failure, goes back to its
                // constructor default.
                currentState.copy(
                    adminModeState = AdminModeState(
                        updatingAdminViews = true,
                        adminViewsCreated = currentState.adminModeState.adminViewsCreated,
                        errorDialogOpen = currentState.adminModeState.errorDialogOpen
                    )
                )
            }
            // Clearing updatingAdminViews ends an update in progress. Any stored systemCode and
            // throwable are left as they are.
            AdminModeAction.AdminViewsCreated -> {
                currentState.copy(
                    adminModeState = currentState.adminModeState.copy(adminViewsCreated = true, updatingAdminViews = false)
                )
            }
            AdminModeAction.AdminViewsDestroyed -> {
                currentState.copy(
                    adminModeState = currentState.adminModeState.copy(adminViewsCreated = false, updatingAdminViews = false)
                )
            }
            is AdminModeAction.UpdatingAdminViewFailure -> {
                // Keeps adminViewsCreated and errorDialogOpen. Showing the error needs a separate
                // OpenErrorDialog action.
                currentState.copy(
                    adminModeState = currentState.adminModeState.copy(
                        updatingAdminViews = false,
                        systemCode = it.systemCode,
                        throwable = it.throwable
                    )
                )
            }
            // The dialog actions touch only errorDialogOpen, so a stored failure survives opening
            // and closing the dialog. Only the next UpdatingAdminViews resets it.
            AdminModeAction.OpenErrorDialog -> {
                currentState.copy(adminModeState = currentState.adminModeState.copy(errorDialogOpen = true))
            }
            AdminModeAction.CloseErrorDialog -> {
                currentState.copy(adminModeState = currentState.adminModeState.copy(errorDialogOpen = false))
            }
        }
    } ?: currentState
}
