/*
 * A typed wrapper whose equality compares the version string.
 */
package com.quatato.android.domain.features.interactions

data class ApplicationVersion(
    val value: String
)
