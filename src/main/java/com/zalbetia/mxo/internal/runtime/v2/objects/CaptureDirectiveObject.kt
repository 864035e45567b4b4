/*
 * Describes one capture directive as a kotlinx-serializable holder of optional settings.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode; all of them fall back to null except
 * captureDelay, which gets a fresh CaptureDelayObject.
 */
@Serializable
class CaptureDirectiveObject(
    val id: StringIdObject? = null,
    val path: StringPathObject? = null,
    val elementName: ElementNameObject? = null,
    val elementType: ElementTypeObject? = null,
    val attribute: AttributeObject? = null,
    val captureDelay: CaptureDelayObject = CaptureDelayObject(),
    val captureType: CaptureTypeObject? = null,
    val capturePhase: CapturePhaseObject? = null,
    val typeName: TypeNameObject? = null
)
