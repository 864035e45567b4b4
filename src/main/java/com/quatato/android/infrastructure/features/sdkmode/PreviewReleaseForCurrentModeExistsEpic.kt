/*
 * Watches for a successful release load and checks whether any loaded release matches the current
 * preview mode. If none matches, it emits a switch to PREVIEW_WORKS; otherwise it emits NOOP.
 * mapLatest drops work on an older load when a newer one arrives. Errors are logged and turned
 * into NOOP so the action stream keeps running.
 */
package com.quatato.android.infrastructure.features.sdkmode

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.features.preview.PreviewAction
import com.quatato.android.infrastructure.features.preview.PreviewUtils
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest

fun previewReleaseForCurrentModeExistsEpic(): Epic<QuatatoState> =
    Epic { action, state ->
        action.filter { it is PreviewAction.LoadReleasesSuccess }
            .mapLatest {
                try {
                    val result = it as PreviewAction.LoadReleasesSuccess

                    // A missing mode becomes DESIGN_TIME_OFF, which is not in previewModes, so a
                    // null mode always ends in NOOP.
                    val sdkMode = selectSdkMode(state()) ?: SdkMode.DESIGN_TIME_OFF
                    if (sdkMode in previewModes) {
                        // Fall back to preview works mode when no release matches the current preview mode
                        val maybeRelease = result.releases.firstOrNull { release ->
                            PreviewUtils.getSdkMode(release) == sdkMode
                        }

                        // For example, in PREVIEW_LIVE with releases only mapping to
                        // PREVIEW_WORKS, no match is found and the mode changes.
                        if (maybeRelease == null)
                            SdkModeAction.ChangeMode(SdkMode.PREVIEW_WORKS)
                        else
                            EpicAction.NOOP
                    } else
                        EpicAction.NOOP
                } catch (error: Throwable) {
                    // The failure is logged rather than rethrown, so one bad release list does not
                    // end the epic.
                    val logger = OneInternalProvider.getLogger()
                    logger.error(error)

                    EpicAction.NOOP
                }
            }
    }
