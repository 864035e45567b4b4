/*
 * A typed wrapper whose equality compares the model string.
 */
package com.quatato.android.domain.features.interactions

data class DeviceModel(
    val value: String
)
