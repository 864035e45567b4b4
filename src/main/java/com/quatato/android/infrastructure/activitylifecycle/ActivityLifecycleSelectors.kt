/*
 * Reads the activity lifecycle slice of QuatatoState: a private root selector yields it, or null
 * when the state or the slice is null, and each public selector narrows it to one field, passing
 * that null through. appWasInTheBackground turns a missing backgrounded value into false.
 */
@file:JvmName("ActivityLifecycleSelectors")

package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity

import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.createSafeSelector
import com.quatato.sdk.state.reselect.unsafe.createSelectorNonCached
import com.quatato.sdk.state.reselect.unsafe.createUnsafeSelector

private val root = Selector<QuatatoState, ActivityLifecycleState?> { state -> state?.activityLifecycleState }

val selectActivityLifecycleInfo: Selector<QuatatoState, ActivityInfo?> = createUnsafeSelector(root) { state -> state?.activityLifecycleInfo }

val selectOnResumedActivityInfo: Selector<QuatatoState, ActivityInfo?> = createUnsafeSelector(root) { state -> state?.onResumedActivityInfo }

/**
 * Null both when nothing is stored and when the stored reference's get() returns null.
 */
val selectOnResumedActivity: Selector<QuatatoState, Activity?> = createSelectorNonCached(root) { state -> state?.onResumedActivity?.get() }

val selectBackgrounded: Selector<QuatatoState, AppBackGrounded?> = createUnsafeSelector(root) { state -> state?.appBackGrounded }

val appWasInTheBackground: Selector<QuatatoState, Boolean> = createSafeSelector(selectBackgrounded) { it?.isTrue ?: false }

fun getOnScreenActivity(state: QuatatoState) = selectOnResumedActivity(state)
