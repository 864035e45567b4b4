/*
 * Wraps an OkHttp Request so it can be read as the library's HttpRequest. Each getter converts the
 * current value of okHttpRequest when called instead of storing a copy. The body is exposed
 * through an adapter that reports its length and media type and copies its bytes into memory when
 * a stream is requested.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.HttpMethod
import com.zalbetia.mxo.internal.network.http.HttpRequest
import com.zalbetia.mxo.internal.network.http.RequestBody
import java.io.InputStream
import java.net.URL
import okhttp3.Request
import okio.Buffer

/**
 * A request to load data from the network.
 */
internal class OkRequest(val okHttpRequest: Request) : HttpRequest {
    override fun getMethod(): HttpMethod {
        return HttpMethod.parse(okHttpRequest.method)
    }

    override fun getUrl(): URL {
        return okHttpRequest.url.toUrl()
    }

    override fun getHeaders(): Headers {
        return okHttpRequest.headers.toHeaders()
    }

    override fun getRequestBody(): RequestBody? {
        // A request without a body, such as a typical GET, makes this return null.
        return okHttpRequest.body?.run {
            object : RequestBody {
                /**
                 * Read once when the adapter is created; OkHttp reports -1 when the length is
                 * unknown.
                 */
                override val contentLength: Long = this@run.contentLength()

                override val mediaType: HttpMediaType? = this@run.contentType()?.toHttpMediaType()

                override fun inputStream(): InputStream {
                    return Buffer().use { buf ->
                        writeTo(buf)
                        // The full body is written into memory before the stream is returned, so
                        // each call serializes the body again.
                        buf.inputStream()
                    }
                }
            }
        }
    }
}
