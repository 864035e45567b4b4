package com.zalbetia.mxo.internal.configuration

/**
 * What the SDK is doing now: running (sending interactions), in design time (online or offline),
 * with design time switched off, or previewing a release.
 */
enum class SdkMode {
    RUNTIME,
    DESIGN_TIME_OFF,
    DESIGN_ONLINE,
    DESIGN_OFFLINE,
    PREVIEW,
    PREVIEW_WORKS,
    PREVIEW_LAUNCHPAD,
}

/** The design time modes; leaving them closes the preview panel state. */
val sdkModeDesignTimeModes: Set<SdkMode> = setOf(SdkMode.DESIGN_ONLINE, SdkMode.DESIGN_OFFLINE)

/** The preview modes; entering one creates the preview panel state. */
val sdkModePreviewModes: Set<SdkMode> = setOf(SdkMode.PREVIEW, SdkMode.PREVIEW_WORKS, SdkMode.PREVIEW_LAUNCHPAD)
