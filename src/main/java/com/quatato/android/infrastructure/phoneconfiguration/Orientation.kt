/*
 * The two screen orientations the SDK tells apart.
 */
package com.quatato.android.infrastructure.phoneconfiguration

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
