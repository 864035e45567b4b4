package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.mvp.UiView

/**
 * Drives the log-to-file switch, the loading dialog and closing of the container Activity.
 */
interface AdminConfigView : UiView {

    /**
     * Sets whether the log-to-file switch in the UI is enabled.
     * @param enabled - whether the switch should be enabled
     */
    fun setEnabled(enabled: Boolean)

    /**
     * @param show - whether the dialog should show or not
     */
    fun showLoadingDialog(show: Boolean)

    /**
     * Closes the Container Activity.
     */
    fun closeAdminConfig()

}
