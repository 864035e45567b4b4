/*
 * Turns encoded strings back into text, either by XOR against a repeating key or by Base64
 * decoding of embed codes and tokens that end in the padding character.
 */
package com.cylano.official.util

import android.util.Base64

const val Base64EndChar = '='

fun decryptXor(
    encrypted: String,
    key: String,
): String {
    val output = StringBuilder()

    // The key index wraps with modulo, so a 3-character key is reused at positions 3, 6 and so on;
    // the key must be non-empty.
    repeat(encrypted.length) { index ->
        output.append((encrypted[index].code xor key[index % key.length].code).toChar())
    }
    return output.toString()
}

fun decryptVideoEmbedCode(
    encryptedEmbedCode: String,
    decryptionKey: String,
): String {
    // Only input ending in '=' is decoded; anything else, including an empty string, is returned
    // unchanged.
    return if (encryptedEmbedCode.isNotEmpty() && encryptedEmbedCode.last() == Base64EndChar) {
        String(Base64.decode(encryptedEmbedCode, Base64.DEFAULT))
    } else {
        encryptedEmbedCode
    }
}

fun decryptKsToken(
    encryptedKsToken: String,
    decryptionKey: String,
): String {
    return if (encryptedKsToken.isNotEmpty() && encryptedKsToken.last() == Base64EndChar) {
        String(Base64.decode(encryptedKsToken, Base64.DEFAULT))
    } else {
        encryptedKsToken
    }
}
