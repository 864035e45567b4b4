package com.quatato.mobile.responsetypes

import com.quatato.android.infrastructure.server.entitys.Captures
import com.quatato.android.infrastructure.server.entitys.Optimizations
import com.quatato.android.infrastructure.server.entitys.Trackers
import com.quatato.mobile.interactions.OneInteractionPath
import java.net.URI

/**
 * With every default, a response has an empty path, no points and status 200, so success is true.
 * toOneResponse returns exactly this for a null BaseResponse.
 */
class OneResponse @JvmOverloads constructor(

    /**
     * The path that produced this response and instructions.
     *
     * @suppress exclude this field from SDK doc
     */
    val interactionPath: OneInteractionPath = OneInteractionPath(URI.create("")),

    /**
     * Transaction ID of this response and instructions.
     */
    val tid: String? = "",

    /**
     * List of Optimization points
     *
     * @see OptimizationPoint
     */
    val optimizationPoints: Set<OptimizationPoint> = emptySet(),

    /**
     * HTTP response status from the One server
     *
     * @suppress exclude this field from SDK doc
     */
    internal val httpResponseCode: Int = 200,

    /**
     * List of Optimizations returned from the server
     *
     * @suppress exclude this field from SDK doc
     */
    internal val optimizations: List<Optimizations> = emptyList(),

    /**
     * List of Trackers returned from the server
     *
     * @see Trackers
     */
    internal val trackers: List<Trackers> = emptyList(),

    /**
     * List of Captures returned from the server
     *
     * @see Captures
     */
    internal val captures: List<Captures> = emptyList(),

    /**
     * trace
     *
     * @suppress exclude this field from SDK doc
     */
    internal val trace: String? = ""
) {

    /**
     * This API call reached the One server as giving the server a 200 HTTP response code
     */
    val success: Boolean
        get() = this.httpResponseCode == 200

    /**
     * Every constructor field is compared, including the internal lists and trace. Responses that
     * print the same can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OneResponse

        if (interactionPath != other.interactionPath) return false
        if (tid != other.tid) return false
        if (optimizationPoints != other.optimizationPoints) return false
        if (httpResponseCode != other.httpResponseCode) return false
        if (optimizations != other.optimizations) return false
        if (trackers != other.trackers) return false
        if (captures != other.captures) return false
        if (trace != other.trace) return false

        return true
    }

    /**
     * This uses the same fields as equals, so equal responses always share a hash. A null tid or
     * trace adds 0.
     */
    override fun hashCode(): Int {
        var result = interactionPath.hashCode()
        result = 31 * result + (tid?.hashCode() ?: 0)
        result = 31 * result + optimizationPoints.hashCode()
        result = 31 * result + httpResponseCode
        result = 31 * result + optimizations.hashCode()
        result = 31 * result + trackers.hashCode()
        result = 31 * result + captures.hashCode()
        result = 31 * result + (trace?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the public fields and success are printed; the internal lists and trace are left out.
     */
    override fun toString(): String =
        "OneResponse(interactionPath=$interactionPath, tid=$tid, optimizationPoints=$optimizationPoints, success=$success)"

}
