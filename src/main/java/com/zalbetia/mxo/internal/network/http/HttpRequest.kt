package com.zalbetia.mxo.internal.network.http

import java.net.URL

/**
 * A request about to be sent, as an interceptor sees it.
 */
interface HttpRequest {
    fun getMethod(): HttpMethod
    fun getUrl(): URL
    fun getHeaders(): Headers
    fun getRequestBody(): RequestBody?
}
