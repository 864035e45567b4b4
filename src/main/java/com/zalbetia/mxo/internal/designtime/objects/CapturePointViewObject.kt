/*
 * Describes a capture point for serialization, with each field wrapped in its own object type.
 * Nearly every field defaults to null, so a payload that leaves out a key still decodes.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property isEnabled is read and written under the serialized key enabled. It and isPublished
 * are non-null and fall back to a default-constructed object when their keys are absent. The
 * audit, publication, id and name fields override members of ReleasableResponseViewObject.
 */
@Serializable
internal data class CapturePointViewObject(
    val attribute: AttributeObject? = null,
    val captureDelay: CaptureDelayObject? = null,
    val capturePhase: CapturePhaseObject? = null,
    val capturePointType: CapturePointTypeObject? = null,
    val captureType: CaptureTypeObject? = null,
    val dataAdapterAttributeId: StringIdObject? = null,
    val dataAdapterAttributeName: NameObject? = null,
    val domainType: DomainTypeObject? = null,
    val elementName: ElementNameObject? = null,
    val elementType: ElementTypeObject? = null,
    val interactionId: StringIdObject? = null,
    val path: StringPathObject? = null,
    val propositionId: StringIdObject? = null,
    val typeName: TypeNameObject? = null,
    @SerialName("enabled")
    val isEnabled: EnabledObject = EnabledObject(),
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
) : ReleasableResponseViewObject()
