/*
 * Turns one activity lifecycle callback into store actions inside a thunk. Activities flagged
 * internal by ActivityTransparencyRules, or whose class is listed in QuatatoActivities.activities,
 * are skipped; any other activity, or a null one, gets a state-specific action when one applies,
 * then an UpdateActivityLifecycleInfo action. Exceptions are logged, not rethrown.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity

import com.quatato.ActivityTransparencyRules
import com.quatato.OneInternalProvider
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.thunk.Thunk

fun updateActivityLifecycle(activityState: ActivityState, activity: Activity? = null): Thunk<QuatatoState> {
    return Thunk { dispatcher, getState ->
        try {
            // Skip internal and SDK activities
            if (activity == null || (!ActivityTransparencyRules.isInternalActivity(activity) && !QuatatoActivities.activities.contains(activity.javaClass))) {
                val state = getState()
                val onResumedActivity = selectOnResumedActivity(state)
                // A null activity hashes to Int.MIN_VALUE, so STARTED, PAUSED and STOPPED still
                // dispatch for it.
                val activityHashCode = activity?.hashCode() ?: Int.MIN_VALUE

                (when (activityState) {
                    ActivityState.STARTED -> ActivityLifecycleAction.ActivityStarted(activityHashCode)
                    ActivityState.RESUMED -> ActivityLifecycleAction.ActivityResumed(
                        activity,
                        activity?.let {
                            ActivityInfo(
                                it.getInfoName(),
                                it.hashCode(),
                                activityState
                            )
                        }
                    )
                    ActivityState.PAUSED -> ActivityLifecycleAction.ActivityPaused(
                        activityHashCode
                    )
                    ActivityState.STOPPED -> ActivityLifecycleAction.ActivityStopped(
                        activityHashCode
                    )
                    // The resumed activity is read before any dispatch; DestroyResumedActivity
                    // goes out only when the hashes match, e.g. resumed 42 and destroyed 42, while
                    // destroyed 17 dispatches nothing here.
                    ActivityState.DESTROYED -> if (onResumedActivity == null || activityHashCode != onResumedActivity.hashCode()) {
                        null
                    } else {
                        ActivityLifecycleAction.DestroyResumedActivity
                    }
                    else -> null
                })?.let { dispatcher.dispatch(it) }
                // Sent for every state, including CREATED which has no case above, with null info
                // for a null activity.
                dispatcher.dispatch(ActivityLifecycleAction.UpdateActivityLifecycleInfo(activity?.let {
                    ActivityInfo(
                        it.getInfoName(),
                        it.hashCode(),
                        activityState
                    )
                }))
            }
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().log(ActivityLifecycleCode.UPDATE_ACTIVITY_LIFECYCLE_ERROR, exception)
        }
    }
}
