/*
 * Declares what the preview panel UI must provide: showing, hiding and destroying it against an
 * activity, a loading indicator, and setters for display values such as launchpad and live
 * details, monitor URL, log status, SDK mode and screen heights.
 */
package com.quatato.android.infrastructure.features.preview

import android.app.Activity
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.sdk.mvp.UiView

internal interface PreviewPanelView : UiView {
    fun show(activity: Activity)
    fun hide()
    fun destroy()
    fun setVisibleInformation(previewPanelVisibleInformation: PreviewPanelVisibleInformation)
    fun showLoading(show: Boolean, activity: Activity)
    fun setTid(tid: String)
    fun setDisplayHeight(height: Int)
    fun setLaunchpadInformation(launchpadName: String, launchpadDate: String)
    fun setLiveInformation(liveName: String, liveDate: String)
    fun setMonitorUrl(urlString: String)
    fun setLogStatus(logEnabled: Boolean)
    fun setMode(sdkMode: SdkMode)
    fun setStatusBarHeight(height: Int)
}
