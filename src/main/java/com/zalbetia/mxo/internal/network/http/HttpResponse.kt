package com.zalbetia.mxo.internal.network.http

import com.zalbetia.mxo.internal.serialization.IOExceptionSerializer
import com.zalbetia.mxo.internal.serialization.ThrowableSerializer
import java.io.IOException
import kotlinx.serialization.Serializable

/**
 * Represents various types of HTTP responses, including successful responses,
 * error responses from the API, and errors that occur at the network level.
 *
 * @param T The type of the successful response body.
 * @param E The type of the error response body.
 */
@Serializable
public sealed class HttpResponse<out T, out E> {
    /**
     * The HTTP response code returned by the server, if available.
     */
    public abstract val code: HttpResponseCode

    /**
     * The HTTP headers returned by the server, if available.
     */
    public abstract val headers: Headers

    /**
     * Indicates that the response was successful and includes a [body] of type [T].
     *
     * @property body The deserialized body of the response of type [T].
     * @property code The HTTP response code returned by the server.
     * @property headers The HTTP headers returned by the server.
     */
    @Serializable
    public data class Success<T : Any>(
        public val body: T,
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<T, Nothing>()

    /**
     * Indicates that the response was successful but does not contain a response body.
     *
     * @property code The HTTP response code returned by the server.
     * @property headers The HTTP headers returned by the server.
     */
    @Serializable
    public data class SuccessNoBody(
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<Nothing, Nothing>()

    /**
     * A custom data class representing an API error that occurred due to a service-specific error.
     * This includes a [body] of type [E], representing the error payload sent by the server.
     *
     * @property body The deserialized body of the error response of type [E].
     * @property code The HTTP response code returned by the server.
     * @property headers The HTTP headers returned by the server.
     */
    @Serializable
    public data class ApiError<E : Any>(
        public val body: E,
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<Nothing, E>()

    /**
     * A custom data class representing an API error that occurred without a response body.
     * This may happen if the server returns an error code but provides no additional information
     * in the response body.
     *
     * @property code The HTTP response code returned by the server.
     * @property headers The HTTP headers returned by the server.
     */
    @Serializable
    public data class ApiErrorNoBody(
        override val code: HttpResponseCode,
        override val headers: Headers,
    ) : HttpResponse<Nothing, Nothing>()

    /**
     * A custom data class representing a network error, such as "Network is unreachable" or "Socket closed."
     * This will not include an HTTP response code or headers, as the error occurred before the request
     * could complete or the server could respond.
     *
     * @property error The network error that occurred.
     * @property code The HTTP response code, which will be marked as [HttpResponseCode.CODE_UNKNOWN]
     * since no response was received.
     * @property headers The HTTP headers, which will be [Headers.EMPTY] since no response was received.
     */
    @Serializable
    public data class NetworkError(
        @Serializable(IOExceptionSerializer::class) public val error: IOException,
    ) : HttpResponse<Nothing, Nothing>() {
        /**
         * Fixed because no response was received. Declared in the body rather than the
         * constructor, so callers cannot set it, and it is left out of the generated equals,
         * hashCode, toString and copy; two NetworkError values with the same error are equal.
         */
        override val code: HttpResponseCode = HttpResponseCode.CODE_UNKNOWN
        /**
         * Also a body property, so it never takes part in equality or copy. It stays Headers.EMPTY
         * for every instance.
         */
        override val headers: Headers = Headers.EMPTY
    }

    /**
     * A custom data class representing an unexpected error that occurred during the HTTP request.
     * This can include any error unrelated to network issues or server errors, such as a client-side bug
     * or unhandled exceptions.
     *
     * @property error The unexpected error that occurred.
     * @property headers The HTTP headers, which default to [Headers.EMPTY].
     * @property code The HTTP response code, which will be marked as [HttpResponseCode.CODE_UNKNOWN]
     * since no response was received or the error occurred outside the normal HTTP workflow.
     */
    @Serializable
    public data class UnknownError(
        @Serializable(ThrowableSerializer::class) public val error: Throwable,
        override val headers: Headers = Headers.EMPTY,
    ) : HttpResponse<Nothing, Nothing>() {
        /**
         * Unlike headers, which is a constructor parameter with a default and so can be supplied
         * and is compared in equals, code is fixed in the body. It is always CODE_UNKNOWN and is
         * excluded from equals, hashCode, toString and copy, even when headers are present.
         */
        override val code: HttpResponseCode = HttpResponseCode.CODE_UNKNOWN
    }
}
