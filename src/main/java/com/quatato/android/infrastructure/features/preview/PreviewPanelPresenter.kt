package com.quatato.android.infrastructure.features.preview

import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.sdk.mvp.UiPresenter

/** Drives the preview panel: the admin picks which release to preview, or closes the panel. */
internal interface PreviewPanelPresenter : UiPresenter<PreviewPanelView> {
    fun onModeSelected(sdkMode: SdkMode)
    fun onClose()
}
