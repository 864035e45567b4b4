/*
 * Forwards Android activity lifecycle callbacks into the store: each handled callback dispatches
 * updateActivityLifecycle with the matching ActivityState and the activity. Each dispatch is
 * wrapped so that an exception is logged under a callback-specific code instead of reaching the
 * framework caller. Saving instance state dispatches nothing.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.quatato.OneInternalProvider
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Store

/**
 * The logger parameter lets a caller supply its own; by default it is fetched from
 * OneInternalProvider when the binder is built.
 */
internal class AndroidLifecycleStateBinder(private val store: Store<QuatatoState>, private val logger: Logger = OneInternalProvider.getLogger()) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        try {
            store.dispatch(updateActivityLifecycle(ActivityState.PAUSED, activity))
        } catch (exception: Exception) {
            logger.log(ActivityLifecycleCode.ACTIVITY_PAUSE_ERROR, exception)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            store.dispatch(updateActivityLifecycle(ActivityState.RESUMED, activity))
        } catch (exception: Exception) {
            logger.log(ActivityLifecycleCode.ACTIVITY_RESUME_ERROR, exception)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            store.dispatch(updateActivityLifecycle(ActivityState.STARTED, activity))
        } catch (exception: Exception) {
            logger.log(ActivityLifecycleCode.ACTIVITY_START_ERROR, exception)
        }
    }

    /**
     * The thunk compares this activity with the resumed one in state, so it only clears the
     * resumed activity when they match.
     */
    override fun onActivityDestroyed(activity: Activity) {
        try {
            store.dispatch(updateActivityLifecycle(ActivityState.DESTROYED, activity))
        } catch (exception: Exception) {
            logger.log(ActivityLifecycleCode.ACTIVITY_DESTROY_ERROR, exception)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            store.dispatch(updateActivityLifecycle(ActivityState.STOPPED, activity))
        } catch (exception: Exception) {
            logger.log(ActivityLifecycleCode.ACTIVITY_STOP_ERROR, exception)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // unimplemented lifecycle method
    }

    /**
     * CREATED has no case in the thunk's when, so this only yields the UpdateActivityLifecycleInfo
     * dispatch.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            store.dispatch(updateActivityLifecycle(ActivityState.CREATED, activity))
        } catch (exception: Exception) {
            logger.log(ActivityLifecycleCode.ACTIVITY_CREATE_ERROR, exception)
        }
    }
}
