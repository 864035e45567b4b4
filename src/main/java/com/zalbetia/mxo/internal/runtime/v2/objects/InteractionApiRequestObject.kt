/*
 * Each request body subclass must supply these fields. Only properties is non-null, so it is
 * always present, though it may be an empty list.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * The body of an interaction API request.
 */
@Serializable
internal abstract class InteractionApiRequestObject {
    abstract val customerKey: CustomerKeyObject?
    abstract val customerKeyName: CustomerKeyNameObject?
    abstract val device: DeviceObject?
    abstract val properties: List<PropertyObject>
    abstract val uri: InteractionObject?
}
