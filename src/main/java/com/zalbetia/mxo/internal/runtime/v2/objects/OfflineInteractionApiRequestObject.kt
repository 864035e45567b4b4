/*
 * Request body for an offline interaction: the inherited interaction fields plus an optional
 * timestamp.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Every field has a null or empty-list default, so input lacking any field still decodes.
 */
@Serializable
internal class OfflineInteractionApiRequestObject(
    val timestamp: TimeStampObject? = null,
    override val customerKey: CustomerKeyObject? = null,
    override val customerKeyName: CustomerKeyNameObject? = null,
    override val device: DeviceObject? = null,
    override val properties: List<PropertyObject> = listOf(),
    override val uri: InteractionObject? = null,
) : InteractionApiRequestObject()
