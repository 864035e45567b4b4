package com.zalbetia.mxo.internal.network.http

/**
 * Gives the Authorization header value to retry a request rejected with HTTP 401, or null when no
 * credentials can be had.
 */
fun interface HttpCredentialsProvider {
    suspend operator fun invoke(): String?
}
