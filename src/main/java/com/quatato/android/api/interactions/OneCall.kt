/*
 * Declares a call that reports its outcome to the OneCallback passed to enqueue.
 */
package com.quatato.android.api.interactions

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneCall instead.")
interface OneCall {
    fun enqueue(callback: OneCallback)
}
