/*
 * Converts AssetResponseTarget to and from its string value. Reading passes the decoded string to
 * parse, which returns UNKNOWN for any text that matches no value.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for the [AssetResponseTarget] type.
 */
internal object AssetResponseTargetSerializer : KSerializer<AssetResponseTarget> {
    override val descriptor = buildClassSerialDescriptor(
        serialName = "com.zalbetia.mxo.internal.runtime.assets.ResponseTarget",
    )

    override fun deserialize(decoder: Decoder): AssetResponseTarget {
        return AssetResponseTarget.parse(maybe = decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AssetResponseTarget) {
        // Writes the value field rather than the enum name, so MXO_CONTEXT is encoded as "one";
        // lowercasing leaves the already lowercase values unchanged.
        value.value.lowercase().let { encoder.encodeString(value = it) }
    }
}
