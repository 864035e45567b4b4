package com.zalbetia.mxo.internal.designtime.ui

import android.app.Activity
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * Marks the design time activity as open, so the screens navigated to are shown in it. The
 * activity that hosts those screens is not in the tree; see the README.
 */
internal fun openDesignTimeActivity(): Thunk<QuatatoState> = Thunk { _, dispatcher, _ ->
    dispatcher.dispatch(NavigationAction.ActivityOpen(true))
}

/**
 * A design time helper that lives as long as the activity it is made for.
 */
internal interface ViewInstanceManager {
    fun create(activity: Activity)

    fun destroy()

    /** The registered logger, or the default one. */
    fun createLogger(): Logger =
        ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
}
