/*
 * Actions the activity lifecycle reducer consumes: resume and info updates carry an ActivityInfo,
 * the start, pause and stop actions carry only an activity hash, and DestroyResumedActivity
 * carries nothing.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity

internal sealed class ActivityLifecycleAction {
  data class UpdateActivityLifecycleInfo(val activityInfo: ActivityInfo?) :
    ActivityLifecycleAction()

  data class ActivityResumed(val activity: Activity?, val activityInfo: ActivityInfo?) :
    ActivityLifecycleAction()

  data class ActivityPaused(val hashCode: Int) : ActivityLifecycleAction()

  data class ActivityStarted(val hashCode: Int) : ActivityLifecycleAction()

  data class ActivityStopped(val hashCode: Int) : ActivityLifecycleAction()

  object DestroyResumedActivity : ActivityLifecycleAction()
}
