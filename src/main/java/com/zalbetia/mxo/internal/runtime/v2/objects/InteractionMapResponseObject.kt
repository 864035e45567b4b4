/*
 * Carries an optional list of interaction regex wrappers and an optional status code; either field
 * missing from the input decodes as null.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
internal data class InteractionMapResponseObject(
    val interactions: List<InteractionRegexObject>? = null,
    val statusCode: String? = null
)
