/*
 * Current SDK mode, runtime by default, plus an optional previous design-time mode.
 */
package com.zalbetia.mxo.internal.configuration

data class SdkModeState @JvmOverloads constructor(
    val sdkMode: SdkMode = SdkMode.RUNTIME,
    val previousDesignTimeMode: SdkMode? = null,
)
