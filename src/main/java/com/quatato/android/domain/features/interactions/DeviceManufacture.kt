/*
 * A typed wrapper whose equality compares the manufacturer string.
 */
package com.quatato.android.domain.features.interactions

data class DeviceManufacture(
    val value: String
)
