package com.quatato.android.domain.features.codeless

/**
 * Holds the data that defines different codeless interaction tracking configuration.
 */
data class CodelessInteractionTrackingConfiguration @JvmOverloads constructor(
    val isInteractionTrackingDisabled: Boolean = false,
    val isOutboundLinkTrackingDisabled: Boolean = false,
    val isWebViewUrlInteractionTrackingDisabled: Boolean = false
)
