package com.zalbetia.mxo.internal.network.http

/**
 * Sees every request of a client: it either lets it go as is ([Api.proceedNormally]) or changes it
 * first ([Api.proceedWith]), and returns the response.
 */
fun interface HttpInterceptor {

    fun intercept(api: Api): HttpResponseOptions

    interface Api {
        val request: HttpRequest

        fun proceedNormally(): HttpResponseOptions

        fun proceedWith(modification: (HttpRequestOptions) -> Unit): HttpResponseOptions
    }
}
