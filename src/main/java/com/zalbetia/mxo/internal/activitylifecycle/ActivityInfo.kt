/*
 * Immutable snapshot pairing an activity's name and hash with its lifecycle state.
 */
package com.zalbetia.mxo.internal.activitylifecycle

internal data class ActivityInfo(
    val name: String,
    val hash: Int,
    val state: ActivityState
)
