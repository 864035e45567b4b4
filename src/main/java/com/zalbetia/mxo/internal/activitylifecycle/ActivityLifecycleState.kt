package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Lifecycle of the app's activities as the SDK follows it: the resumed activity (held weakly)
 * and the hashes that tell whether the app went to the background.
 */
internal data class ActivityLifecycleState(
    val activityInfo: ActivityInfo? = null,
    val resumedActivityInfo: ActivityInfo? = null,
    val resumedActivity: WeakReference<Activity?>? = null,
    val appBackGrounded: AppBackGrounded = AppBackGrounded(),
)

/**
 * Hashes of the activities last resumed, stopped, started and paused. The app went to the
 * background when the last resumed activity was stopped.
 */
internal data class AppBackGrounded(
    val resumedHash: Int? = null,
    val stoppedHash: Int? = null,
    val startedHash: Int? = null,
    val pausedHash: Int? = null,
)

/**
 * Lifecycle state of one activity.
 */
internal enum class ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
