package com.zalbetia.mxo.internal.runtime.appinstall

import kotlinx.serialization.Serializable

/**
 * The app install persistence data.
 */
@Serializable
internal data class AppInstallData(
    val wasSent: Boolean = false,
)
