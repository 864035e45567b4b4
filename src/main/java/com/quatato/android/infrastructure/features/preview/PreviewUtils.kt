package com.quatato.android.infrastructure.features.preview

import com.quatato.android.infrastructure.features.sdkmode.SdkMode

/**
 * Maps releases to the preview mode that shows them.
 */
object PreviewUtils {

    @JvmStatic
    fun getSdkMode(release: ReleaseDataModel?): SdkMode? = when (release?.releaseType) {
        0 -> SdkMode.PREVIEW_WORKS
        1 -> SdkMode.PREVIEW_LAUNCHPAD
        2 -> SdkMode.PREVIEW_LIVE
        else -> null
    }
}
