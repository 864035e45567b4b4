package com.zalbetia.mxo.internal.encryption

/**
 * Encrypts and decrypts the SDK's stored secrets.
 */
internal interface Encryption {
    suspend fun encrypt(data: String): String

    suspend fun decrypt(data: String): String
}
