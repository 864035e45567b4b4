package com.zalbetia.mxo.internal.runtime.metadata

import com.zalbetia.mxo.internal.network.http.Headers
import com.zalbetia.mxo.internal.network.http.HttpRequestOptions

/** Header naming the app that sends a runtime request. */
internal const val RUNTIME_APP_NAME_HEADER: String = "X-App-Name"

/** Adds the app name header to a request, replacing one already there. */
internal fun runtimeAppNameHeader(applicationName: String): (HttpRequestOptions) -> Unit = { options ->
    options.headers = Headers(options.headers.map + (RUNTIME_APP_NAME_HEADER to applicationName))
}
