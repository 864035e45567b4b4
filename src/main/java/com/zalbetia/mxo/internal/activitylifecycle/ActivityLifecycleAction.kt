/*
 * Messages the lifecycle reducer consumes: some carry activity details or the live activity,
 * others only an activity hash used to track backgrounding.
 */
package com.zalbetia.mxo.internal.activitylifecycle

import android.app.Activity

/**
 * Represents a sealed class for performing actions related to the lifecycle of an activity.
 */
internal sealed class ActivityLifecycleAction {

    /**
     * Carries no data; the reducer drops only the held activity reference and keeps the resumed
     * info and hashes.
     */
    object ActivityLifecycleDestroyResumedActivity : ActivityLifecycleAction()

    /**
     * Both fields are nullable; a null info makes the reducer record a null resumedHash.
     */
    data class ActivityLifecycleResumed(
        val activity: Activity?,
        val activityInfo: ActivityInfo?
    ) : ActivityLifecycleAction()

    data class ActivityLifecycleUpdateInfo(
        val activityInfo: ActivityInfo?
    ) : ActivityLifecycleAction()

    /**
     * This hash is compared with the resumed hash to decide whether the app went to the
     * background.
     */
    data class ActivityLifecycleStopped(
        val hashCode: Int,
    ) : ActivityLifecycleAction()

    data class ActivityLifecycleStarted(
        val hashCode: Int,
    ) : ActivityLifecycleAction()

    data class ActivityLifecyclePaused(
        val hashCode: Int,
    ) : ActivityLifecycleAction()
}
