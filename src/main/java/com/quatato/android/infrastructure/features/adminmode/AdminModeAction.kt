/*
 * Actions for the admin-mode reducer: admin view build and teardown progress, a failure with
 * system code and optional cause, and error dialog toggling.
 */
package com.quatato.android.infrastructure.features.adminmode

import com.quatato.sdk.logging.SystemCode

internal sealed class AdminModeAction {
    object UpdatingAdminViews : AdminModeAction()
    object AdminViewsCreated : AdminModeAction()
    object AdminViewsDestroyed : AdminModeAction()
    data class UpdatingAdminViewFailure(val systemCode: SystemCode, val throwable: Throwable? = null) : AdminModeAction()

    object OpenErrorDialog: AdminModeAction()
    object CloseErrorDialog: AdminModeAction()
}
