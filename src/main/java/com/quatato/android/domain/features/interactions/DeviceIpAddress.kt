/*
 * A typed wrapper whose equality compares the address string.
 */
package com.quatato.android.domain.features.interactions

data class DeviceIpAddress(
    val value: String
)
