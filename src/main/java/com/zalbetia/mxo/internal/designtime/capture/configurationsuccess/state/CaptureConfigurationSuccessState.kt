package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state

/**
 * Store the configuration success message and header.
 */
internal data class CaptureConfigurationSuccessState(
    val message: CharSequence? = null,
    val header: CharSequence? = null,
)
