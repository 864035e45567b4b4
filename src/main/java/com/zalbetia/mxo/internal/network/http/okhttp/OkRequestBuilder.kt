package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpRequestOptions
import java.net.URL
import okhttp3.Request

/**
 * Provides access to the values in an [HttpRequest].
 *
 * @param okHttpRequest the [Request] instance to be used
 */
internal class OkRequestBuilder(okHttpRequest: Request) : HttpRequestOptions {
    /**
     * The builder keeps the original method and body. build replaces only the headers and the url.
     */
    private val builder: Request.Builder = okHttpRequest.newBuilder()

    /**
     * LinkedHashMap keeps header order, but repeated names collapse to their last value. For
     * example, two Accept lines become one.
     */
    override var headers: Headers = Headers(okHttpRequest.headers.associateTo(LinkedHashMap()) { it })

    override var url: URL = okHttpRequest.url.toUrl()

    /**
     * Returns a new [Request] instance with the configured [headers].
     *
     * @return the new [Request] instance
     */
    fun build(): Request {
        val buildHeaders: okhttp3.Headers =
            headers.entries.fold(okhttp3.Headers.Builder()) { buildHeaders, entry ->
                buildHeaders.apply {
                    add(name = entry.key, value = entry.value)
                }
            }.build()

        // headers() replaces every header on the builder, so entries removed from the headers map
        // are dropped.
        return builder.headers(buildHeaders).url(url).build()
    }
}
