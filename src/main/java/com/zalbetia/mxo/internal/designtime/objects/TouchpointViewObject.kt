/*
 * Holds one touchpoint as a serializable value, pairing its base URL and channel with the audit
 * and publish fields it overrides from ReleasableResponseViewObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing keys; only isPublished falls back to a
 * non-null PublishedObject() instead of null.
 */
@Serializable
internal data class TouchpointViewObject(
    val baseUrl: BaseUrlObject? =null,
    val channel: ChannelObject? =null,
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val isPublished: PublishedObject = PublishedObject(),
    override val publishedState: PublishedStateObject? = null,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null
) : ReleasableResponseViewObject()
