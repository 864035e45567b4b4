/*
 * Serializable holder for a nullable list of interaction responses; a missing field decodes as
 * null.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal class OfflineInteractionsApiResponseObject(
    val interactionResponses: List<InteractionApiResponseObject>? = null
)
