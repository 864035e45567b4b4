/*
 * Landscape only when Configuration reports landscape; every other value, including undefined,
 * maps to portrait.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.content.res.Configuration

internal fun Configuration.getOrientation() = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
    Orientation.LANDSCAPE
} else {
    Orientation.PORTRAIT
}
