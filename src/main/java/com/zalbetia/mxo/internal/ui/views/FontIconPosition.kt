package com.zalbetia.mxo.internal.ui.views

/**
 * Side of a text where a font icon is drawn.
 */
internal enum class FontIconPosition {
    LEFT,
    RIGHT,
}
