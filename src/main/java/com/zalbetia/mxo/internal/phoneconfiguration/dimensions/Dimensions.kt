package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

/**
 * Measures of the window and screen that decide where SDK overlays may be drawn, in pixels.
 */
internal data class Dimensions(
    val windowInsets: Insets? = null,
    val windowVisibleFrameBounds: Bounds? = null,
    val windowFlags: Int = 0,
    val statusBarDimensions: StatusBarDimensionData? = null,
    val contentDimensions: ContentDimensionData? = null,
    val displayDimensions: DisplayDimensionData? = null,
    val bottomNavigationBarDimensions: BottomNavigationBarDimensionData? = null,
)

/** The system bar insets of the window. */
internal data class Insets(val top: Int = 0, val bottom: Int = 0, val left: Int = 0, val right: Int = 0)

/** A rectangle, such as the window's visible frame. */
internal data class Bounds(val top: Int = 0, val bottom: Int = 0, val left: Int = 0, val right: Int = 0)

/** Size of the status bar. */
internal data class StatusBarDimensionData(val width: Int = 0, val height: Int = 0)

/** Size of the content view. */
internal data class ContentDimensionData(val width: Int = 0, val height: Int = 0)

/** Size of the display. */
internal data class DisplayDimensionData(val width: Int = 0, val height: Int = 0)

/** Size of the navigation bar at the bottom. */
internal data class BottomNavigationBarDimensionData(val width: Int = 0, val height: Int = 0)
