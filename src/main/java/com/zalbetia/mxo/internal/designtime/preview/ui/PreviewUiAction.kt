package com.zalbetia.mxo.internal.designtime.preview.ui

/**
 * Actions that previewUiReducer uses to set the panel's open flag.
 */
internal sealed class PreviewUiAction {
    /**
     * When dispatched, signals that the preview panel is requested to be shown.
     */
    object OpenPreviewPanel : PreviewUiAction()

    /**
     * When dispatched, signals that the preview panel is requested to be closed.
     */
    object ClosePreviewPanel : PreviewUiAction()
}
