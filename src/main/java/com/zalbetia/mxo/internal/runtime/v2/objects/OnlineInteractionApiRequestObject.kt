/*
 * Serializable request body for an online interaction, where every field is optional and defaults
 * to null or an empty property list.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
internal class OnlineInteractionApiRequestObject(
    override val customerKey: CustomerKeyObject? = null,
    override val customerKeyName: CustomerKeyNameObject? = null,
    override val device: DeviceObject? = null,
    override val properties: List<PropertyObject> = emptyList(),
    override val uri: InteractionObject? = null,
) : InteractionApiRequestObject() {
    /**
     * A null URI leaves uri null instead of wrapping it in an InteractionObject.
     */
    constructor(uri: URI?) : this(uri = uri?.let { InteractionObject(uri) })
}
