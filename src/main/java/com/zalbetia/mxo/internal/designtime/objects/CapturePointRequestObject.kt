/*
 * Describes a capture point request as one immutable value. Only name must be given. Most other
 * fields are nullable and default to null, while enabled and captureDelay default to newly
 * constructed wrapper objects.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires name when decoding, so input without it fails. Every other
 * property is filled from its default when it is absent.
 */
@Serializable
internal data class CapturePointRequestObject(
    val name: NameObject,
    val path: StringPathObject? = null,
    val elementName: ElementNameObject? = null,
    val elementType: ElementTypeObject? = null,
    val typeName: TypeNameObject? = null,
    val captureType: CaptureTypeObject? = null,
    val attribute: AttributeObject? = null,
    val domainType: DomainTypeObject? = null,
    val defaultDataAttributeType: DataAdapterAttributeTypeObject? = null,
    val defaultDataAttributeTransformationType: TransformationTypeObject? = null,
    val enabled: EnabledObject = EnabledObject(),
    val propositionId: StringIdObject? = null,
    val interactionId: StringIdObject? = null,
    val dataAdapterAttributeId: StringIdObject? = null,
    val capturePhase: CapturePhaseObject? = null,
    val captureDelay: CaptureDelayObject = CaptureDelayObject()
)
