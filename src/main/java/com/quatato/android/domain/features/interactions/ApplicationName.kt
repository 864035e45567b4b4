/*
 * A typed wrapper whose equality compares the application name string.
 */
package com.quatato.android.domain.features.interactions

data class ApplicationName(
    val value: String
)
