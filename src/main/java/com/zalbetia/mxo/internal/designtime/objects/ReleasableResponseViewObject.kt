/*
 * Adds audit and publication fields to the id-and-name base. Subclasses supply them all, and
 * isPublished is the only one that is non-null.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * An item that is audited and goes into releases.
 */
@Serializable
abstract class ReleasableResponseViewObject : ResponseViewObject() {
    abstract val lastModifiedBy: UserViewObject?
    abstract val lastModifiedDate: LastModifiedDateObject?
    abstract val createdBy: UserViewObject?
    abstract val createdDate: CreatedDateObject?
    abstract val isPublished: PublishedObject
    abstract val publishedState: PublishedStateObject?
}
