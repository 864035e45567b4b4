/*
 * Holds the current SDK mode, RUNTIME by default, and a remembered design-time mode.
 */
package com.quatato.android.infrastructure.features.sdkmode

data class SdkModeState(val sdkMode: SdkMode = SdkMode.RUNTIME, val previousDesignTimeMode: SdkMode? = null)
