/*
 * Read-only views over the lifecycle slice. Each selector starts from the root, which yields null
 * when the state or slice is missing, and narrows that result to one field or a value derived from
 * it.
 */
@file:JvmName("ActivityLifecycleSelectors")

package com.zalbetia.mxo.internal.activitylifecycle

import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelectorNonCached

/**
 * The safe call lets a null state produce null instead of throwing.
 */
private val root = Selector<QuatatoState, ActivityLifecycleState?> { state ->
    state?.activityLifecycleState
}

internal val selectActivityLifecycleInfo =
    createUnsafeSelector(
        root,
        { it?.activityInfo }
    )

internal val selectActivityLifecycleResumedInfo =
    createUnsafeSelector(
        root,
        { it?.resumedActivityInfo }
    )

/**
 * get() returns null once the activity has been collected or the reference was dropped by destroy
 * or orientation actions.
 */
internal val selectActivityLifecycleResumedActivity =
    createUnsafeSelectorNonCached(
        root,
        { it?.resumedActivity?.get() }
    )

/**
 * This result feeds the background check below.
 */
internal val selectActivityLifecycleAppBackgrounded =
    createUnsafeSelector(
        root,
        { it?.appBackGrounded }
    )

// The app was backgrounded when the last resumed activity was stopped.
internal val activityLifecycleAppWasInTheBackground =
    createSafeSelector(
        selectActivityLifecycleAppBackgrounded,
        { it.stoppedHash != null && it.stoppedHash == it.resumedHash }
    )

/**
 * The result is null whenever no resumed activity is reachable.
 */
internal val activityLifecycleResumedActivityWindow =
    createUnsafeSelectorNonCached(
        selectActivityLifecycleResumedActivity,
        { it?.windowManager }
    )
