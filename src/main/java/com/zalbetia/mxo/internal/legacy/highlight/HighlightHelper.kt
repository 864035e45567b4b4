package com.zalbetia.mxo.internal.legacy.highlight

import android.os.Handler
import android.os.Looper
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.ConnectUtils
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.Store

/**
 * Follows the state while design time is on: the resumed activity is dimmed so its elements can
 * be highlighted, and undimmed when design time ends. Connected to the store from creation until
 * ConnectUtils.disconnectFromState.
 */
internal class HighlightHelper(
    private val dimViewHelper: DimViewHelper,
    store: Store<*>,
    private val logger: Logger,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        @Suppress("UNCHECKED_CAST")
        val store = store as Store<QuatatoState>
        ConnectUtils.connectToState(this, store) { state -> mainHandler.post { update(state) } }
        mainHandler.post { update(store.state) }
    }

    private fun update(state: QuatatoState) {
        try {
            val activity = selectActivityLifecycleResumedActivity(state)
            if (sdkModeIsInDesignTime(state) == true && activity != null) {
                dimViewHelper.dim(activity)
            } else {
                dimViewHelper.undim()
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
