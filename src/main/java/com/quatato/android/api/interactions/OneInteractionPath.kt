/*
 * Wraps a URI as a typed path, and the data class derives equality and hashing from that URI.
 */
package com.quatato.android.api.interactions

import java.net.URI

@Deprecated(message = "This api has moved and will be removed in a future release. " +
    "Please use com.quatato.mobile.interactions.OneInteractionPath instead.")
data class OneInteractionPath(val value: URI)
