package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Object representing the response from an Interaction Configuration API call.
 */
@Serializable
internal data class InteractionConfigurationResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: InteractionConfigurationListViewObject? = null,
) : ResponseObject<InteractionConfigurationListViewObject>()
