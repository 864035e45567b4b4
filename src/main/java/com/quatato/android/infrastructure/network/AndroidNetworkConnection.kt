/*
 * Answers on demand whether the device's current default network offers internet or Wi-Fi, by
 * reading that network's capabilities from the system connectivity service. Each public check
 * fetches the active network and its capabilities afresh and passes them to a private overload of
 * the same name, so no state is kept besides the service handle.
 */
package com.quatato.android.infrastructure.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class AndroidNetworkConnection(context: Context?) : NetworkConnection {

    /**
     * Null when the context is null or the service is not a ConnectivityManager, and then both
     * checks return false.
     */
    private val connectivityManager =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    override fun hasInternet(): Boolean {
        val activeNetwork = connectivityManager?.activeNetwork ?: return false
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && hasInternet(networkCapabilities = networkCapabilities)
    }

    private fun hasInternet(networkCapabilities: NetworkCapabilities): Boolean {
        // Any one of Wi-Fi, cellular or Ethernet transport is enough even without the internet
        // capability, so a Wi-Fi network lacking that capability still returns true.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun hasWifi(): Boolean {
        val activeNetwork = connectivityManager?.activeNetwork ?: return false
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && hasWifi(networkCapabilities = networkCapabilities)
    }

    private fun hasWifi(networkCapabilities: NetworkCapabilities): Boolean {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
