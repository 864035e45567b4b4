/*
 * Wraps a latitude as its own Double type, distinct from longitude.
 */
package com.quatato.android.domain.features.interactions

data class DeviceLatitude(
    val value: Double
)
