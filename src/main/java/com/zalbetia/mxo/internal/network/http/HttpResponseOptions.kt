package com.zalbetia.mxo.internal.network.http

/**
 * The parts of a response an interceptor may read or change.
 */
interface HttpResponseOptions {
    var code: Int
    var message: String
    var protocol: Protocol
    var headers: Headers
    var body: String
    var mediaType: HttpMediaType
}
