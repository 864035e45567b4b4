package com.quatato.android.infrastructure.activitylifecycle

/**
 * The Android lifecycle stage an activity was last seen in.
 */
enum class ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
