package com.zalbetia.mxo.internal.network.http

import java.net.URL

/**
 * The parts of a request an interceptor may change before it is sent.
 */
interface HttpRequestOptions {
    var headers: Headers
    var url: URL
}
