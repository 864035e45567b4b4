package com.quatato.android.infrastructure.features.preview

/**
 * Which release kinds the preview panel offers; without a connection none of them.
 */
data class PreviewPanelVisibleInformation(
    val hasInTheWorks: Boolean = false,
    val hasLaunchpad: Boolean = false,
    val hasLive: Boolean = false,
)
