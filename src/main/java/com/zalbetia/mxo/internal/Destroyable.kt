package com.zalbetia.mxo.internal

/**
 * A service that holds resources (scopes, threads) to be released when it is unregistered.
 */
interface Destroyable {
    fun destroy()
}
