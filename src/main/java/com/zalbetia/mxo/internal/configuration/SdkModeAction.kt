package com.zalbetia.mxo.internal.configuration

/**
 * Actions on the SDK mode.
 */
sealed class SdkModeAction {
    data class SdkModeChange(val sdkMode: SdkMode) : SdkModeAction()
}
