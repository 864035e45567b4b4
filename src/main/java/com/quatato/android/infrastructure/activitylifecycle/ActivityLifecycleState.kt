package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The on-screen activity (weakly held, so the state never leaks it), its info, the info of the
 * last lifecycle change seen, and the hashes that tell whether the app went to the background.
 */
data class ActivityLifecycleState(
    val info: ActivityInfo? = null,
    val activityInfo: ActivityInfo? = null,
    val activity: WeakReference<Activity>? = null,
    val appBackGrounded: AppBackGrounded = AppBackGrounded(),
) {
    /** The info of the last lifecycle change of any activity. */
    val activityLifecycleInfo: ActivityInfo? get() = info

    /** The info of the activity that was resumed last. */
    val onResumedActivityInfo: ActivityInfo? get() = activityInfo

    val onResumedActivity: WeakReference<Activity>? get() = activity
}

/**
 * The hashes of the activities last started, resumed, paused and stopped. The app has been in the
 * background when the activity resumed last was also the one stopped last (nothing else came to
 * the front in between); it stays so until another activity is resumed.
 */
data class AppBackGrounded(
    val startedHash: Int? = null,
    val resumedHash: Int? = null,
    val pausedHash: Int? = null,
    val stoppedHash: Int? = null,
) {
    val isTrue: Boolean
        get() = stoppedHash != null && stoppedHash == resumedHash
}
