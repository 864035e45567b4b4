/*
 * Intercepts OkHttp calls and tags the calling thread's traffic for TrafficStats before
 * proceeding. On a socket timeout it logs the error, flushes the client connection pools and
 * rethrows.
 */
package com.quatato.android.infrastructure.network.okhttp.interceptors

import android.net.TrafficStats
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.NetworkCode
import com.quatato.connectivity.transport.OkClientFactory
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

internal class SocketTimeoutInterceptor : Interceptor {
    /**
     * Used as the TrafficStats thread stats tag.
     */
    private val threadId: Int = 10_000

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            TrafficStats.setThreadStatsTag(threadId)
            chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            OneInternalProvider.getLogger().log(NetworkCode.SOCKET_TIMEOUT, e)
            OkClientFactory.flushConnectionsPools()
            // Rethrown wrapped in the IOException that intercept declares.
            throw IOException(e)
        }
    }
}
