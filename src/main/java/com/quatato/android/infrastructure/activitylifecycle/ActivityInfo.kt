/*
 * Describes one activity by name, hash and lifecycle state; data class equality compares all
 * three.
 */
package com.quatato.android.infrastructure.activitylifecycle

data class ActivityInfo(val name: String, val hash: Int, val state: ActivityState)
