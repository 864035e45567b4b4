/*
 * Derives whether the design-time or preview highlight should show by combining SDK mode and panel
 * selectors, with getters that turn a null result into false.
 */
@file:JvmName("HighlighterSelectors")

package com.quatato.android.infrastructure.features.highlighter

import com.quatato.android.infrastructure.features.adminmode.adminViewsCanRender
import com.quatato.android.infrastructure.features.preview.isPreviewPanelOpen
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.sdkIsInPreview
import com.quatato.android.infrastructure.features.sdkmode.selectSdkMode
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

/**
 * True only in DESIGN_TIME_ON mode while admin views can render; any other mode yields false.
 */
val showDesignTimeHighlight = createUnsafeSelector(
    selectSdkMode,
    adminViewsCanRender
) { mode, adminCanRender ->
    mode == SdkMode.DESIGN_TIME_ON && adminCanRender
}

val showPreviewHighlight = createUnsafeSelector(
    sdkIsInPreview,
    isPreviewPanelOpen
) { inPreview, previewPanelOpen ->
    inPreview && !previewPanelOpen
}

/**
 * Comparing with true maps a null selector result to false.
 */
fun getShowDesignTimeHighlight(state: QuatatoState): Boolean = showDesignTimeHighlight.invoke(state) == true

/**
 * True while the SDK is in preview mode and the preview panel is closed.
 */
fun getShowPreviewHighlight(state: QuatatoState): Boolean = showPreviewHighlight.invoke(state) == true
