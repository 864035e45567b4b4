/*
 * Holds whether the floating preview panel is open; it starts closed by default.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

internal data class PreviewUiState(
    val isPanelOpen: Boolean = false
)
