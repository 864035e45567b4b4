package com.quatato.android.infrastructure.phoneconfiguration.dimensions

import android.graphics.Rect

/**
 * What the SDK knows of the window it draws its admin overlays over: the insets, the visible
 * frame, the window flags and the sizes of the status bar, content, display and navigation bar.
 */
data class Dimensions(
    val windowInsets: Rect? = null,
    val windowVisibleFrameBounds: Rect? = null,
    val windowFlags: Int = 0,
    val statusBar: ViewDimensions? = null,
    val content: ViewDimensions? = null,
    val display: ViewDimensions? = null,
    val bottomNavigationBar: ViewDimensions? = null,
)

/** The size of a part of the screen and where it is. */
data class ViewDimensions(
    val rectangle: Rectangle? = null,
    val bounds: Rect? = null,
)

data class Rectangle(val width: Int, val height: Int)
