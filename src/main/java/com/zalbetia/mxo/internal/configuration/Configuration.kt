/*
 * Serializable settings: siteKey, touchpoint and thinstance default to null, mode to USER.
 */
package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
    val siteKey: SiteKey? = null,
    val touchpoint: Touchpoint? = null,
    val thinstance: Thinstance? = null,
    val mode: Mode = Mode.USER
)
