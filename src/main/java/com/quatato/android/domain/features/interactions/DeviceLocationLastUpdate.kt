/*
 * Wraps the moment of the last location update as a Long.
 */
package com.quatato.android.domain.features.interactions

data class DeviceLocationLastUpdate(
    val value: Long
)
