/*
 * Holds one shared HighlightHelper for the design time UI. create builds it, wired to the store
 * found through the service locator, and destroy disconnects it from state and drops it. A later
 * create after destroy builds a fresh helper. Failures in either step are logged, not thrown.
 */
package com.zalbetia.mxo.internal.designtime.highlighter

import android.app.Activity
import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.legacy.highlight.DimViewHelper
import com.zalbetia.mxo.internal.legacy.highlight.HighlightHelper
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.ConnectUtils
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.systemcodes.SystemCodeHighlighter

internal object HighlighterManager : ViewInstanceManager {

    /**
     * @return an instance of [HighlightHelper] or NULL if not instantiated.
     */
    var highlighter: HighlightHelper? = null
        /**
         * Only create and destroy change it, so outside code can read it but not replace it.
         */
        private set

    private val logger: Logger by lazy { createLogger() }

    override fun create(activity: Activity) {
        try {
            // Repeated create calls keep the existing helper, and the store is looked up only when
            // none exists.
            if (highlighter == null) {
                // When there is no locator instance, or the located value is not a Store,
                // Store.EMPTY_STORE is used instead.
                highlighter = HighlightHelper(
                    DimViewHelper(),
                    ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<*> ?: Store.EMPTY_STORE,
                    logger
                )
            }
        } catch (e: Exception) {
            logger.log(SystemCodeHighlighter.ERROR_CREATING_HIGHLIGHTER, e)
        }
    }

    override fun destroy() {
        try {
            highlighter?.let {
                // The helper is disconnected from state before the reference is cleared.
                ConnectUtils.disconnectFromState(it)
            }
            // If the disconnect throws, this line is skipped and the helper stays set.
            highlighter = null
        } catch (e: Exception) {
            logger.log(SystemCodeHighlighter.ERROR_DESTROYING_HIGHLIGHTER, e)
        }
    }
}
