/*
 * Holds a serializable summary of a tracking point: the audit, publishing, id and name properties
 * it overrides from ReleasableResponseViewObject, plus its path, type and related names.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts payloads that omit any key; isPublished
 * defaults to a new PublishedObject rather than null, and typeName is read from and written to the
 * "type" key.
 */
@Serializable
data class TrackingPointSummaryViewObject(
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    val path: StringPathObject? = null,
    @SerialName("type") val typeName: TrackingPointTypeObject? = null,
    val propositionName: TypeNameObject? = null,
    val dataAdapterAttributeName: TypeNameObject? = null,
    val eventTypeName: TypeNameObject? = null
) : ReleasableResponseViewObject()
