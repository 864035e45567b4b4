package com.zalbetia.mxo.internal.network.http.okhttp

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.network.http.HttpCredentialsProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The library [Authenticator] request handler.
 *
 * @param coroutineDispatchers the [CoroutineDispatchers] to be used in [OkHttpAuthenticator]
 * @param provideCredentials the [HttpCredentialsProvider] function to be invoked
 */
internal class OkHttpAuthenticator(
    internal val coroutineDispatchers: CoroutineDispatchers,
    internal val provideCredentials: HttpCredentialsProvider,
) : Authenticator {
    /**
     * Attempts to authenticate a [Response] after it has failed with HTTP 401.
     *
     * Invokes the [coroutineDispatchers] [CoroutineDispatchers.default] dispatcher.
     *
     * @param response the [Response] recently rejected with HTTP 401
     * @return the modified request or null if no authentication is possible
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // authenticate is called synchronously, so the OkHttp thread blocks until
        // authenticateRequest completes on the default dispatcher.
        return runBlocking {
            withContext(coroutineDispatchers.default) {
                // A null result tells OkHttp not to retry, and the 401 response is delivered to
                // the caller.
                response.authenticateRequest()
            }
        }
    }

    /**
     * A copy of the rejected request carrying fresh credentials, or null when none can be had or
     * the same credentials were already refused.
     */
    private suspend fun Response.authenticateRequest(): Request? {
        val credentials = provideCredentials() ?: return null
        if (request.header(AUTHORIZATION) == credentials) return null
        return request.newBuilder().header(AUTHORIZATION, credentials).build()
    }

    private companion object {
        private const val AUTHORIZATION: String = "Authorization"
    }
}
