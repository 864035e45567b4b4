/*
 * Wraps a single URI in an inline value class, with URISerializer handling its conversion during
 * serialization.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class InteractionObject(
    @Serializable(URISerializer::class)
    val value: URI
)
