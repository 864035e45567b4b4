/*
 * Wraps an optional interaction URI as a serializable Value, with URISerializer handling the URI
 * field.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
data class Interaction(
    @Serializable(with = URISerializer::class)
    val uri: URI? = null,
) : Value
