/*
 * Pairs a Cast device with a flag marking it active, false by default.
 */
package com.cylano.official.data.model

import com.google.android.gms.cast.CastDevice

data class ArsenalCastDevice(
    val device: CastDevice,
    val isActive: Boolean = false
)
