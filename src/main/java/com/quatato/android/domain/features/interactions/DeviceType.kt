/*
 * A typed wrapper whose equality compares the device type string.
 */
package com.quatato.android.domain.features.interactions

data class DeviceType(
    val value: String
)
