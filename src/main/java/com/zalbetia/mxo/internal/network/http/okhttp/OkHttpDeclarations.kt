/*
 * Adapts the SDK's HTTP types to OkHttp: it converts headers, media types and protocols both ways,
 * parses URLs with OkHttp's parser, and runs SDK interceptors inside OkHttp's chain. In that
 * bridge the interceptor sees the current request and may proceed with it unchanged or with
 * changed options. The response options it returns, or else the last response received, go back to
 * OkHttp. okHttpClient builds a client that uses the located DNS service when it is a Dns, plus
 * the given interceptors.
 */
package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpInterceptor
import com.zalbetia.mxo.internal.network.http.HttpMediaType
import com.zalbetia.mxo.internal.network.http.HttpRequest
import com.zalbetia.mxo.internal.network.http.HttpRequestOptions
import com.zalbetia.mxo.internal.network.http.HttpResponseOptions
import com.zalbetia.mxo.internal.network.http.HttpURL
import com.zalbetia.mxo.internal.network.http.HttpURLFactory
import com.zalbetia.mxo.internal.network.http.Protocol
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyNetwork
import java.net.InetAddress
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/**
 * Copies each name-value pair into an insertion-ordered map; a header name that repeats keeps only
 * its last value.
 */
internal fun okhttp3.Headers.toHeaders(): Headers = Headers(associateTo(LinkedHashMap()) { it })

internal fun MediaType.toHttpMediaType(): HttpMediaType = HttpMediaType(toString())

internal fun HttpMediaType.toOkMediaType(): MediaType = value.toMediaType()

/**
 * Maps each shared constant by name; any other OkHttp protocol becomes HTTP_1_1.
 */
internal fun okhttp3.Protocol.toProtocol(): Protocol =
    when (this) {
        okhttp3.Protocol.HTTP_1_0 -> Protocol.HTTP_1_0
        okhttp3.Protocol.HTTP_2 -> Protocol.HTTP_2
        okhttp3.Protocol.H2_PRIOR_KNOWLEDGE -> Protocol.H2_PRIOR_KNOWLEDGE
        okhttp3.Protocol.QUIC -> Protocol.QUIC
        else -> Protocol.HTTP_1_1
    }

internal fun Protocol.toOkProtocol(): okhttp3.Protocol =
    when (this) {
        Protocol.HTTP_1_0 -> okhttp3.Protocol.HTTP_1_0
        Protocol.HTTP_1_1 -> okhttp3.Protocol.HTTP_1_1
        Protocol.HTTP_2 -> okhttp3.Protocol.HTTP_2
        Protocol.H2_PRIOR_KNOWLEDGE -> okhttp3.Protocol.H2_PRIOR_KNOWLEDGE
        Protocol.QUIC -> okhttp3.Protocol.QUIC
    }

/**
 * Host name lookups, separate so they can be replaced.
 */
internal open class InetAddressService {
    open fun getAllByName(host: String): Array<InetAddress> = InetAddress.getAllByName(host)
}

/**
 * Parses URLs with OkHttp's rules.
 */
internal object HttpURLFactoryOkHttp : HttpURLFactory {
    /**
     * A string OkHttp rejects gives null; an accepted one is stored in OkHttp's normalised form.
     */
    override fun parse(url: String): HttpURL? = url.toHttpUrlOrNull()?.let { HttpURL(it.toString()) }
}

/**
 * Runs an [HttpInterceptor] inside OkHttp's chain, through [OkRequest], [OkRequestBuilder] and
 * [OkResponseBuilder].
 */
internal fun HttpInterceptor.toOkInterceptor(): Interceptor = Interceptor { chain ->
    val request = chain.request()
    // Every proceed call sets this, so it holds the last response received. requireNotNull throws
    // if the interceptor returns something other than an OkResponseBuilder without having
    // proceeded.
    var response: okhttp3.Response? = null
    this.intercept(object : HttpInterceptor.Api {
        override val request: HttpRequest = OkRequest(request)

        override fun proceedNormally(): HttpResponseOptions =
            OkResponseBuilder(request, chain.proceed(request).also { response = it })

        override fun proceedWith(modification: (HttpRequestOptions) -> Unit): HttpResponseOptions {
            // Builds a fresh request from the original plus the interceptor's changes, and
            // proceeds with that request.
            val modified = OkRequestBuilder(request).apply(modification).build()
            return OkResponseBuilder(modified, chain.proceed(modified).also { response = it })
        }
    }).let { options -> (options as? OkResponseBuilder)?.build() ?: requireNotNull(response) }
}

/**
 * A client resolving host names through the registered DNS service.
 */
internal fun ServiceLocator.okHttpClient(vararg interceptors: HttpInterceptor): OkHttpClient =
    OkHttpClient.Builder()
        .apply {
            (locate(ServiceLocatorKeyNetwork.NETWORK_DNS) as? Dns)?.let { dns(it) }
            // Interceptors are added in the order given, and OkHttp runs them in that order.
            interceptors.forEach { addInterceptor(it.toOkInterceptor()) }
        }
        .build()
