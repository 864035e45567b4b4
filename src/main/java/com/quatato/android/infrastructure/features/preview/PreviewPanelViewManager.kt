/*
 * Holds at most one preview panel view for the whole process, creating it lazily from the internal
 * provider and releasing it on destroy. Any exception in either step is logged with a preview
 * system code instead of being thrown.
 */
package com.quatato.android.infrastructure.features.preview

import android.app.Activity
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.PreviewCode
import com.quatato.android.infrastructure.ui.ViewInstanceManager
import com.quatato.sdk.logging.Logger

internal object PreviewPanelViewManager : ViewInstanceManager {
    private val logger: Logger by lazy { OneInternalProvider.getLogger() }
    private var previewPanel: PreviewPanelView? = null

    override fun create(activity: Activity) {
        try {
            // Repeated create calls keep the panel that already exists.
            if (previewPanel == null) {
                previewPanel = OneInternalProvider.getPreviewPanelView()
            }
        } catch (exception: Exception) {
            logger.log(systemCode = PreviewCode.PANEL_INIT_ERROR, throwable = exception)
        }
    }

    override fun destroy() {
        try {
            previewPanel?.destroy()
            // This line is reached only after destroy returns. If the panel's destroy throws, the
            // reference is kept and a later destroy calls it again.
            previewPanel = null
        } catch (exception: Exception) {
            logger.log(systemCode = PreviewCode.DESTROY_ERROR, throwable = exception)
        }
    }
}
