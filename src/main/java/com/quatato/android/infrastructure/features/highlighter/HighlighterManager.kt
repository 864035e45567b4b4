/*
 * Holds one shared highlight helper. create builds it with the state store and logger if none
 * exists, and destroy disconnects it from state and clears it. Failures in either step are logged
 * rather than thrown.
 */
package com.quatato.android.infrastructure.features.highlighter

import android.app.Activity
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.ui.ViewInstanceManager
import com.quatato.highlight.DimViewHelper
import com.quatato.highlight.HighlightHelper
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.disconnectFromState
internal object HighlighterManager : ViewInstanceManager {
    var highlighter: HighlightHelper? = null
        private set
    private val logger: Logger = OneInternalProvider.getLogger()

    override fun create(activity: Activity) {
        try {
            // Repeated create calls reuse the existing helper instead of building another.
            if (highlighter == null) {
                highlighter = HighlightHelper(
                    DimViewHelper(),
                    OneInternalProvider.getStateStore(),
                    OneInternalProvider.getLogger()
                )
            }
        } catch (ex: Exception) {
            logger.log(HighlighterCode.ERROR_CREATING_HIGHLIGHTER, ex)
        }
    }

    override fun destroy() {
        try {
            // Disconnect before clearing; if it throws, the reference stays set and the error is
            // logged.
            highlighter?.let { it.disconnectFromState() }
            highlighter = null
        } catch (ex: Exception) {
            logger.log(HighlighterCode.ERROR_DESTROYING_HIGHLIGHTER, ex)
        }
    }
}
