/*
 * Tracks the admin views: whether they are being updated or have been created, whether the error
 * dialog is open, and the last error.
 */
package com.quatato.android.infrastructure.features.adminmode

import com.quatato.sdk.logging.SystemCode

data class AdminModeState(
    val updatingAdminViews: Boolean = false,
    val adminViewsCreated: Boolean = false,
    val errorDialogOpen: Boolean = false,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
) {
    /**
     * Both getters return the plain fields under is-prefixed names.
     */
    val isUpdatingAdminViews: Boolean get() = updatingAdminViews
    val isAdminErrorDialogOpen: Boolean get() = errorDialogOpen
}
