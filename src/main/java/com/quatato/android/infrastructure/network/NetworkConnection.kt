package com.quatato.android.infrastructure.network

/** Whether the device is online, and over Wi-Fi. */
interface NetworkConnection {

    fun hasInternet(): Boolean

    fun hasWifi(): Boolean
}
