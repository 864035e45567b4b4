/*
 * Lists the modes the SDK state can be in.
 */
package com.quatato.android.infrastructure.features.sdkmode

enum class SdkMode {
    RUNTIME,
    DESIGN_TIME_OFF,
    DESIGN_TIME_ON,
    PREVIEW_WORKS,
    PREVIEW_LIVE,
    PREVIEW_LAUNCHPAD;

    /**
     * Built from the ordinal, so PREVIEW_WORKS gives "SdkMode-3", and reordering the entries
     * changes the tags.
     */
    val tag = "SdkMode-$ordinal"
}
