/*
 * Actions that set the current SDK mode or record the last design-time mode. The reducer applies
 * them.
 */
package com.quatato.android.infrastructure.features.sdkmode

sealed class SdkModeAction {
    data class ChangeMode(val sdkMode: SdkMode) : SdkModeAction()
    data class UpdateLastDesignTimeMode(val previousDesignTimeMode: SdkMode) : SdkModeAction()
}
