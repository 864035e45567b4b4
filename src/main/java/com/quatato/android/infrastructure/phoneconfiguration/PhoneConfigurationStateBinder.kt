/*
 * Acts as a ComponentCallbacks2 listener that turns configuration changes into orientation actions
 * on the store. Only orientation is dispatched, and the memory callbacks do nothing.
 */
package com.quatato.android.infrastructure.phoneconfiguration

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.quatato.OneInternalProvider
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store

internal class PhoneConfigurationStateBinder(private val store: Store<QuatatoState>,
                                             private val logger: Logger = OneInternalProvider.getLogger()) : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Exceptions from mapping or dispatch are logged here and are not propagated out of the
        // platform callback.
        try {
            store.dispatch(PhoneConfigurationAction.UpdateOrientation(newConfig.getOrientation()))
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onLowMemory() {
        /* Intentionally Empty */
    }

    override fun onTrimMemory(level: Int) {
        /* Intentionally Empty */
    }
}
