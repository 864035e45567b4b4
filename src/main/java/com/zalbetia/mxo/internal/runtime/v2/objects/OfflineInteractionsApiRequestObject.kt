/*
 * Serializable wrapper for a nullable list of offline interaction requests; a missing field
 * decodes as null.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class OfflineInteractionsApiRequestObject(
    val interactionRequests: List<OfflineInteractionApiRequestObject>? = null
)
