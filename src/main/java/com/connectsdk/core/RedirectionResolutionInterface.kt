/*
 * Callback through which a resolved redirect target URL is handed back.
 */
package com.connectsdk.core

/**
 * @hide
 */
interface RedirectionResolutionInterface {
    fun updateURL(ccurl: String)
}
