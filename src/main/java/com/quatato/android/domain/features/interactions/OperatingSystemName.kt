/*
 * A typed wrapper whose equality compares the system name string.
 */
package com.quatato.android.domain.features.interactions

data class OperatingSystemName(
    val value: String
)
