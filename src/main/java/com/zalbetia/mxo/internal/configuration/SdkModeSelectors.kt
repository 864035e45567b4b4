package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

/**
 * Yields null when the state itself is null, so every selector below builds on this one.
 */
private val root: Selector<QuatatoState, SdkModeState?> = Selector { it?.getSdkModeState() }

/**
 * Selector for the current [SdkMode] regardless of SDK initialization state.
 */
val selectSdkMode = createSafeSelector(root) { sdkModeState -> sdkModeState.sdkMode }

/**
 * Selector for the previous [SdkMode] of [SdkMode.DESIGN_ONLINE] or [SdkMode.DESIGN_OFFLINE]
 * regardless of SDK initialization state.
 */
val selectSdkModePreviousDesignTimeMode = createSafeSelector(root) { sdkModeState -> sdkModeState.previousDesignTimeMode }

/**
 * Only DESIGN_ONLINE counts here; DESIGN_OFFLINE gives false. Use sdkModeIsDesignTimeOn to match
 * either design mode.
 */
val sdkModeIsInDesignTime = createSafeSelector(selectSdkMode) { sdkMode -> sdkMode == SdkMode.DESIGN_ONLINE }

val sdkModeIsInPreview = createSafeSelector(selectSdkMode) { sdkMode -> sdkMode == SdkMode.PREVIEW }

val sdkModeIsInRuntime = createSafeSelector(selectSdkMode) { sdkMode -> sdkMode == SdkMode.RUNTIME }

/**
 * `true` if either [SdkMode.DESIGN_ONLINE] or [SdkMode.DESIGN_OFFLINE] mode; `false` otherwise.
 */
val sdkModeIsDesignTimeOn = createSafeSelector(selectSdkMode) { sdkMode ->
    sdkMode == SdkMode.DESIGN_ONLINE || sdkMode == SdkMode.DESIGN_OFFLINE
}
