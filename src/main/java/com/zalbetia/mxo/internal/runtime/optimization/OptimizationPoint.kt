/*
 * Holds one serializable optimization point, with its path, source response, payload and apply
 * directive, defaulting to JSON data and REPLACE.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.MimeType
import com.zalbetia.mxo.internal.runtime.PointPath
import kotlinx.serialization.Serializable

@Serializable
public data class OptimizationPoint public constructor(
    val path: PointPath? = null,
    val responseId: OptimizationResponseId? = null,
    val data: OptimizationData = OptimizationData(),
    val mimeType: MimeType = MimeType.JSON,
    val directive: OptimizationDirective = OptimizationDirective.REPLACE,
    val viewpointName: Name? = null,
    val name: Name? = null,
) {
    /**
     * A null name becomes an empty string, so callers get a plain String with no null check.
     */
    public val nameString: String
        get() = name?.value.orEmpty()

    /**
     * A null viewpointName also becomes an empty string.
     */
    public val viewpointNameString: String
        get() = viewpointName?.value.orEmpty()
}
