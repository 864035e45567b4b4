/*
 * Holds a serializable response that carries an InteractionConfigurationViewObject as its data,
 * filling the status, message, uuid and success fields declared by ResponseObject.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so explicit null values in the input decode without error.
 */
@Serializable
internal data class InteractionResponseObject(
    override val status: StatusObject?,
    override val messageI18nKey: MessageI18nKeyObject?,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>?,
    override val message: MessageObject?,
    override val uuid: UuidObject?,
    override val success: SuccessObject?,
    override val data: InteractionConfigurationViewObject?
) : ResponseObject<InteractionConfigurationViewObject>()
