/*
 * Wraps a response code string; data-class equality compares the value.
 */
package com.quatato.android.api.interactions

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneResponseCode instead.")
data class OneResponseCode(val value: String)
