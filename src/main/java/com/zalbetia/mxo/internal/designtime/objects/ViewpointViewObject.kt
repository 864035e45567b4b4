/*
 * Holds a viewpoint's audit, publication, id and name fields as serializable overrides of
 * ReleasableResponseViewObject, all nullable except the published flag.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * When input leaves out a property, kotlinx.serialization uses its default, so isPublished gets a
 * new PublishedObject instead of null.
 */
@Serializable
internal data class ViewpointViewObject(
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null
) : ReleasableResponseViewObject()
