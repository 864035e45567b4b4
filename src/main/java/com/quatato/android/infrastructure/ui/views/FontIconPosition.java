package com.quatato.android.infrastructure.ui.views;

/** Where a font icon sits on a text view: its compound drawable slot. */
public enum FontIconPosition {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
}
