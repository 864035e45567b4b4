package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state

/**
 * Describes any action that can be performed on [CaptureConfigurationSuccessState].
 */
internal sealed class CaptureConfigurationSuccessAction {
    /**
     * Set the configuration message in [CaptureConfigurationSuccessState].
     */
    data class SetConfigurationSuccessMessage(
        val message: CharSequence?,
    ) : CaptureConfigurationSuccessAction()

    /**
     * Set the configuration header in [CaptureConfigurationSuccessState].
     */
    data class SetConfigurationSuccessHeader(
        val header: CharSequence?,
    ) : CaptureConfigurationSuccessAction()

    /**
     * Clear the [CaptureConfigurationSuccessState].
     */
    object ClearState : CaptureConfigurationSuccessAction()
}
