/*
 * Wraps a horizontal accuracy reading as its own Double-valued type.
 */
package com.quatato.android.domain.features.interactions

data class DeviceHorizontalAccuracy(
    val value: Double
)
