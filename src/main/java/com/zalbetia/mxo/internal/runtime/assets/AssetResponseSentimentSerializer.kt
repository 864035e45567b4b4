/*
 * Converts AssetResponseSentiment to and from a single string. Writing emits the lowercased name,
 * and reading hands the decoded string to AssetResponseSentiment.parse.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for the [AssetResponseSentiment] type.
 */
internal object AssetResponseSentimentSerializer : KSerializer<AssetResponseSentiment> {
    override val descriptor = buildClassSerialDescriptor(
        serialName = "com.zalbetia.mxo.internal.runtime.assets.ResponseSentiment",
    )

    override fun deserialize(decoder: Decoder): AssetResponseSentiment {
        return AssetResponseSentiment.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AssetResponseSentiment) {
        // Lowercasing the name gives the written form, so reading it back relies on parse
        // accepting that lowercase text.
        val lowercase = value.name.lowercase()
        encoder.encodeString(value = lowercase)
    }
}
