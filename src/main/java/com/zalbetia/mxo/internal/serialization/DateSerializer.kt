/*
 * Converts Date values to and from UTC text for kotlinx.serialization. Decoding tries epoch
 * milliseconds first, then the pattern with milliseconds, then the one without, and stops at the
 * first that parses.
 */
package com.zalbetia.mxo.internal.serialization

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [Date] as ISO 8601 UTC text with milliseconds (2024-01-31T12:00:00.000Z). Reads that
 * form, the form without milliseconds, or epoch milliseconds given as text.
 */
object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalbetia.mxo.internal.serialization.Date", PrimitiveKind.STRING)

    /**
     * Each call builds a new formatter because SimpleDateFormat is not thread-safe. Fixing the
     * zone to UTC makes the literal Z written by serialize correct.
     */
    private fun format(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(value))
    }

    override fun deserialize(decoder: Decoder): Date {
        val text = decoder.decodeString()
        // Text made only of digits is read as epoch milliseconds, so "1000" becomes one second
        // after the epoch.
        text.toLongOrNull()?.let { return Date(it) }
        // The X in these patterns accepts Z as well as offsets such as +01:00, so text with a
        // non-UTC offset is converted to the right instant.
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX")) {
            try {
                return format(pattern).parse(text) ?: continue
            } catch (ignored: java.text.ParseException) {
            }
        }
        // This is reached only when neither pattern parses the text.
        throw IllegalArgumentException("Not a date: $text")
    }
}
