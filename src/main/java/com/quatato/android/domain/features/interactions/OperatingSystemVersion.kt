/*
 * A typed wrapper whose equality compares the system version string.
 */
package com.quatato.android.domain.features.interactions

data class OperatingSystemVersion(
    val value: String
)
