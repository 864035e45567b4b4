/*
 * Sealed, serializable base that adds nullable creator, creation-date, last-modifier and
 * last-modified-date audit fields to response view objects.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal sealed class AuditableResponseViewObject : ResponseViewObject() {
    abstract val createdBy: UserViewObject?
    abstract val createdDate: CreatedDateObject?
    abstract val lastModifiedBy: UserViewObject?
    abstract val lastModifiedDate: LastModifiedDateObject?
}
