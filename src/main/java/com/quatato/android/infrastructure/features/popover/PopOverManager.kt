/*
 * Keeps one PopoverHelper for the process. create builds it only once, with the SDK's state store
 * and logger. destroy disconnects it from the state and clears it, so the next create builds a
 * fresh one. Both log exceptions instead of throwing.
 */
package com.quatato.android.infrastructure.features.popover

import android.app.Activity
import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.ui.ViewInstanceManager
import com.quatato.highlight.PopoverHelper
import com.quatato.sdk.state.disconnectFromState

/** Owns the admin popover helper while admin mode is on. */
internal object PopOverManager : ViewInstanceManager {

    var popoverHelper: PopoverHelper? = null
        private set

    override fun create(activity: Activity) {
        try {
            if (popoverHelper == null) {
                popoverHelper = PopoverHelper(OneInternalProvider.getStateStore(), OneInternalProvider.getLogger())
            }
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().error(exception)
        }
    }

    override fun destroy() {
        try {
            popoverHelper?.disconnectFromState()
            // Cleared after the disconnect: if disconnectFromState throws, the field keeps the old
            // helper.
            popoverHelper = null
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().error(exception)
        }
    }
}
