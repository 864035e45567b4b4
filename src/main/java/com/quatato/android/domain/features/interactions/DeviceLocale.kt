/*
 * A typed wrapper whose equality compares the locale string.
 */
package com.quatato.android.domain.features.interactions

data class DeviceLocale(
    val value: String
)
