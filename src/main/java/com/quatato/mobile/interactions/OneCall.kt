package com.quatato.mobile.interactions

/**
 * Object providing the OneSDK response of a call
 */
interface OneCall {

    /**
     * Enqueues the call, reporting its result to [callback].
     */
    fun enqueue(callback: OneCallback)
}
