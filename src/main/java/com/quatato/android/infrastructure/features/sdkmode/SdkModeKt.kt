/*
 * Groups the modes into design-time and preview sets for membership checks; the epic tests the
 * current mode against previewModes.
 */
@file:JvmName("SdkModeKt")

package com.quatato.android.infrastructure.features.sdkmode

import java.util.EnumSet

val designTimeModes =
    EnumSet.of(SdkMode.DESIGN_TIME_OFF, SdkMode.DESIGN_TIME_ON)

val previewModes =
    EnumSet.of(SdkMode.PREVIEW_LAUNCHPAD, SdkMode.PREVIEW_WORKS, SdkMode.PREVIEW_LIVE)
