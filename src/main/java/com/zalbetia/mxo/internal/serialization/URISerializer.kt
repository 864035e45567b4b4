/*
 * Lets URI fields be serialized as a single string. It writes toString and reads the text back
 * through the URI constructor.
 */
package com.zalbetia.mxo.internal.serialization

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [URI] as its text; invalid text fails to decode.
 */
object URISerializer : KSerializer<URI> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalbetia.mxo.internal.serialization.URI", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: URI) = encoder.encodeString(value.toString())

    /**
     * For malformed text the URI constructor throws URISyntaxException, which leaves deserialize
     * unchanged.
     */
    override fun deserialize(decoder: Decoder): URI = URI(decoder.decodeString())
}
