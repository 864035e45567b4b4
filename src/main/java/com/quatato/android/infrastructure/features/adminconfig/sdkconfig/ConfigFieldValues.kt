/*
 * Holds the SDK config field texts as one value, each field defaulting to empty.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

data class ConfigFieldValues(
    val siteKey: String = "",
    val touchpoint: String = "",
    val apiKey: String = "",
    val sharedSecret: String = "",
    val userId: String = "",
    val host: String = "",
)
