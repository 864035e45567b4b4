/*
 * Maps a capture directive from the interaction response to a capture attribute point. It wraps
 * each optional field in its value class and translates the wire enums into the SDK's own.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.v2.objects.CapturePhaseObject
import com.zalbetia.mxo.internal.runtime.v2.objects.CaptureTypeObject
import com.zalbetia.mxo.internal.runtime.v2.objects.CaptureDirectiveObject

/**
 * The capture point a directive of the interaction response describes; null when it has no id.
 * An element type the SDK does not know becomes OTHER.
 */
internal fun CaptureDirectiveObject.toCaptureAttributePoint(): CaptureAttributePoint? {
    // An id with no characters is treated like a missing one and returns null.
    val pointId = id?.value?.takeIf { it.isNotEmpty() } ?: return null
    // Element type names match ignoring case, so "edit_text" becomes EDIT_TEXT. A name with no
    // match gives OTHER, while a missing type stays null.
    return CaptureAttributePoint(
        id = CaptureAttributePointId(pointId),
        elementAttributeName = attribute?.value?.let { CaptureElementAttributeName(it) },
        elementType = elementType?.value?.let { type ->
            CaptureElementType.values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: CaptureElementType.OTHER
        },
        elementName = elementName?.value?.let { CaptureElementName(it) },
        path = path?.value?.let { PointPath(it) },
        delay = CaptureDelay(captureDelay.value),
        type = when (captureType) {
            CaptureTypeObject.ATTRIBUTE -> OneCaptureType.ATTRIBUTE
            CaptureTypeObject.VALUE -> OneCaptureType.VALUE
            CaptureTypeObject.COOKIE -> OneCaptureType.COOKIE
            // A missing capture type defaults to TEXT.
            CaptureTypeObject.TEXT, null -> OneCaptureType.TEXT
        },
        phase = when (capturePhase) {
            CapturePhaseObject.LOAD -> CapturePhase.LOAD
            CapturePhaseObject.PARAMETER -> CapturePhase.PARAMETER
            // A missing phase defaults to ONCLICK.
            CapturePhaseObject.ONCLICK, null -> CapturePhase.ONCLICK
        },
    )
}
