/*
 * Holds editable response fields, taken from an optional OkHttp Response or from defaults when it
 * is null, and build() assembles a new Response from them. A null response yields code
 * Int.MAX_VALUE, an empty message, HTTP/1.1, no headers and a JSON UTF-8 media type, and build
 * starts from the request.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.HttpResponseOptions
import com.zalbetia.mxo.internal.network.http.Protocol
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * An HTTP response.
 *
 * @param request the originating [Request] instance
 * @param response the [Response] instance
 */
internal class OkResponseBuilder(private val request: Request, private val response: Response?) :
    HttpResponseOptions {
    /**
     * Null means body was never assigned; the getter then shows "" but build keeps the original
     * response body.
     */
    private var lastBody: String? = null
    private var lastMediaType: MediaType =
        response?.body?.contentType() ?: HttpMediaType.JSON_UTF8.toOkMediaType()

    /**
     * Int.MAX_VALUE marks a missing response and is passed as is to the built Response.
     */
    override var code: Int = response?.code ?: Int.MAX_VALUE

    override var message: String = response?.message ?: ""

    override var protocol: Protocol = response?.protocol?.toProtocol() ?: Protocol.HTTP_1_1

    override var headers: Headers = response?.let {
        response.headers.toHeaders()
    } ?: Headers()

    override var body: String
        get() = lastBody ?: ""
        set(value) {
            lastBody = value
        }

    /**
     * A new media type reaches the built Response only if body is also set, because lastMediaType
     * is used only with lastBody.
     */
    override var mediaType: HttpMediaType
        get() = lastMediaType.toHttpMediaType()
        set(value) {
            lastMediaType = value.toOkMediaType()
        }

    fun build(): Response {
        // Starting from newBuilder keeps the original's other fields; the headers set below fully
        // replace its headers.
        return (response?.newBuilder() ?: Response.Builder().request(request))
            .code(code)
            .message(message)
            .protocol(protocol.toOkProtocol())
            .body(
                when {
                    // For example, after body = "{}" the result has a new body with the response's
                    // content type, or JSON UTF-8 when there is none.
                    lastBody != null -> lastBody.orEmpty().toResponseBody(lastMediaType)

                    else -> response?.body
                }
            )
            .headers(
                headers.entries.fold(okhttp3.Headers.Builder()) { buildHeaders, entry ->
                    buildHeaders.add(entry.key, entry.value)
                }.build()
            )
            .build()
    }
}
