/*
 * Defines the actions the preview reducer handles: the start, failure and success of loading
 * releases, and opening or closing the preview panel.
 */
package com.quatato.android.infrastructure.features.preview

import com.quatato.sdk.logging.SystemCode

sealed class PreviewAction {
    object LoadReleasesStart : PreviewAction()
    data class LoadReleasesFailure(val systemCode: SystemCode, val throwable: Throwable) : PreviewAction()
    data class LoadReleasesSuccess(val releases: List<ReleaseDataModel>) : PreviewAction()
    object OpenPreviewPanel : PreviewAction()
    object ClosePreviewPanel : PreviewAction()
}
