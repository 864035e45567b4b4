package com.zalbetia.mxo.internal.network.http

import java.io.InputStream

/**
 * The body of a request; [contentLength] is -1 when unknown.
 */
interface RequestBody {
    val contentLength: Long
    val mediaType: HttpMediaType?
    fun inputStream(): InputStream
}
