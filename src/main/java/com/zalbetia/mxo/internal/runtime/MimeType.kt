package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A MIME type that describes content.
 */
@Serializable(with = MimeType.Serializer::class)
public enum class MimeType(public val value: String) {
    /**
     * Order matters: deserialization returns the first entry whose value occurs in the decoded
     * string.
     */
    JPG("image/jpeg"),
    GIF("image/gif"),
    PNG("image/png"),
    HTML("text/html"),
    CSS("text/css"),
    ZIP("application/zip"),
    JS("text/javascript"),
    JSON("application/json"),
    SWF("application/x-shockwave-flash"),
    TXT("text/plain"),
    XML("text/xml"),
    EXTERNAL("application/x-quatato-external-url"),
    CONTROL("application/x-quatato-control"),
    ;

    /**
     * Special serializer for [MimeType] values, which accounts for the fact that the [MimeType.value]
     * field is not necessarily the exact match, but is instead contained in the decoded string.
     */
    object Serializer : KSerializer<MimeType> {
        override val descriptor: SerialDescriptor
            get() = buildClassSerialDescriptor("com.zalbetia.mxo.internal.runtime.MimeType")

        override fun serialize(encoder: Encoder, value: MimeType) {
            encoder.encodeString(value.value)
        }

        override fun deserialize(decoder: Decoder): MimeType {
            // All values are lowercase, so lowercasing lets "Image/PNG" match PNG.
            val mimeType: String = decoder.decodeString().lowercase()
            // A substring match accepts parameters, so "text/html; charset=UTF-8" gives HTML. If
            // no value matches, first throws NoSuchElementException.
            return MimeType.values().first { mimeType.contains(it.value) }
        }
    }
}
