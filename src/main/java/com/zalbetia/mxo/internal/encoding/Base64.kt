package com.zalbetia.mxo.internal.encoding

/**
 * Base64 (RFC 4648, no line breaks). As an expression, `Base64` is the default encoder.
 */
open class Base64 {

    open fun encodeToString(data: ByteArray): String = java.util.Base64.getEncoder().encodeToString(data)

    open fun decode(data: String): ByteArray = java.util.Base64.getDecoder().decode(data)

    /** Decodes to UTF-8 text. */
    open fun decodeToString(data: String): String = String(decode(data), Charsets.UTF_8)

    companion object : Base64()
}
