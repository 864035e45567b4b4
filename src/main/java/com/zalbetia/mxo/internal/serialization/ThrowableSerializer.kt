package com.zalbetia.mxo.internal.serialization

import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Keeps only a throwable's message: it decodes as a plain [Throwable] with that message.
 */
object ThrowableSerializer : KSerializer<Throwable> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalbetia.mxo.internal.serialization.Throwable", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Throwable) = encoder.encodeString(value.message ?: value.toString())

    override fun deserialize(decoder: Decoder): Throwable = Throwable(decoder.decodeString())
}

/**
 * Keeps only an IOException's message: it decodes as an [IOException] with that message.
 */
object IOExceptionSerializer : KSerializer<IOException> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalbetia.mxo.internal.serialization.IOException", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: IOException) = encoder.encodeString(value.message ?: value.toString())

    override fun deserialize(decoder: Decoder): IOException = IOException(decoder.decodeString())
}
