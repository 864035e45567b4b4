package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.runtime.PointPath
import kotlinx.serialization.Serializable

/**
 * Fields absent from serialized input take the constructor defaults shown below.
 */
@Serializable
public data class CaptureAttributePoint(
    override val id: CaptureAttributePointId? = null,
    val elementAttributeName: CaptureElementAttributeName? = null,
    val elementType: CaptureElementType? = null,
    val elementName: CaptureElementName? = null,
    val path: PointPath? = null,
    val delay: CaptureDelay = CaptureDelay(0),
    val type: OneCaptureType = OneCaptureType.TEXT,
    val phase: CapturePhase = CapturePhase.ONCLICK
) : Entity {
    // Points are equal only when both carry the same non-null id.
    override fun equals(other: Any?): Boolean {
        // A point without an id equals only itself; fields other than id never affect equality.
        return other === this || id != null && other is CaptureAttributePoint && other.id == id
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
