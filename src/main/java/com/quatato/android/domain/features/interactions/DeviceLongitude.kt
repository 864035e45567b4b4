/*
 * Wraps a longitude as its own Double type, distinct from latitude.
 */
package com.quatato.android.domain.features.interactions

data class DeviceLongitude(
    val value: Double
)
