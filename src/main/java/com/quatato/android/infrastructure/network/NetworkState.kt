package com.quatato.android.infrastructure.network

/**
 * Data class to represent the network status of the device
 *
 * @property hasWifi Boolean flag to represent the current connection status over wifi
 * @property hasInternet Boolean flag to represent if the device currently has access to the internet
 */
data class NetworkState(val hasWifi: Boolean = false,
                        val hasInternet: Boolean = false)
