/*
 * Presenter contract driven by the admin screen's switch, share and SDK-config controls.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.sdk.mvp.UiPresenter

interface AdminConfigPresenter : UiPresenter<AdminConfigView> {
    fun enabledLogging(enable: Boolean)
    fun onShareLog()
    fun onSdkConfigClicked()
}
