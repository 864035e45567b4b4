/*
 * Reads the SDK mode slice of QuatatoState through chained selectors and exposes boolean mode
 * checks plus plain getter functions. Every mode check reads the mode through selectSdkMode, which
 * reads the slice through root. A state with no slice therefore counts as runtime, and as neither
 * design time nor preview.
 */
@file:JvmName("SdkModeSelectors")

package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

/**
 * A null state or a missing slice yields null, so every downstream selector must handle null.
 */
private val root: Selector<QuatatoState, SdkModeState?> = Selector { state: QuatatoState? -> state?.sdkModeState }

val selectSdkMode: Selector<QuatatoState, SdkMode?> = createUnsafeSelector(root) { state: SdkModeState? -> state?.sdkMode }
/**
 * Falls back to DESIGN_TIME_OFF when the slice or the stored value is null, so callers never get
 * null.
 */
val selectPreviousDesignTimeMode: Selector<QuatatoState, SdkMode> = createSafeSelector(root) { state: SdkModeState? -> state?.previousDesignTimeMode ?: SdkMode.DESIGN_TIME_OFF }
val sdkIsInDesignTime: Selector<QuatatoState, Boolean> = createSafeSelector(selectSdkMode) { sdkMode: SdkMode? -> sdkMode != null && designTimeModes.contains(sdkMode) }
val sdkIsInPreview: Selector<QuatatoState, Boolean> = createSafeSelector(selectSdkMode) { sdkMode: SdkMode? -> sdkMode != null && previewModes.contains(sdkMode) }
val sdkIsInRuntime: Selector<QuatatoState, Boolean> = createSafeSelector(selectSdkMode) { sdkMode: SdkMode? -> sdkMode == null || sdkMode == SdkMode.RUNTIME }
val sdkIsDesignTimeOn: Selector<QuatatoState, Boolean> = createSafeSelector(selectSdkMode) { sdkMode: SdkMode? -> sdkMode == SdkMode.DESIGN_TIME_ON }

fun getSdkMode(state: QuatatoState): SdkMode? = selectSdkMode(state)
fun getSdkIsInPreview(state: QuatatoState): Boolean = sdkIsInPreview(state)
fun getSdkIsInRuntime(state: QuatatoState): Boolean = sdkIsInRuntime(state)
fun getSdkIsInDesignTime(state: QuatatoState): Boolean = sdkIsInDesignTime(state)
