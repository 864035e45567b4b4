package com.quatato.android.infrastructure.network

/**
 * Connectivity changes reported by the network monitor; a null value leaves that flag unchanged.
 */
sealed class NetworkAction {
    data class UpdateConnectivity(
        val hasWifi: Boolean? = null,
        val hasInternet: Boolean? = null,
    ) : NetworkAction()
}
