package com.quatato.android.infrastructure.features.preview

import com.quatato.sdk.logging.SystemCode

/**
 * The preview (admin) state: the releases loaded from the server, whether they are loading, and
 * whether the preview panel is open. It exists only while the SDK is in a preview mode.
 */
data class PreviewState(
    val loading: Boolean = false,
    val panelOpen: Boolean = false,
    val releases: List<ReleaseDataModel>? = null,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null,
) {
    val isOpen: Boolean get() = panelOpen
    val loadedReleases: List<ReleaseDataModel>? get() = releases
    val isLoadingReleases: Boolean get() = loading
}
