/*
 * Describes a JSON response whose data payload is a PropositionsViewObject, and fills in the
 * status, message, uuid and success fields that ResponseObject declares.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and
 * decodes a missing key as null; each SerialName repeats its property name, so the JSON keys match
 * the Kotlin names exactly.
 */
@Serializable
internal data class PropositionsResponseObject(

    @SerialName(value = "status")
    override val status: StatusObject? = null,

    @SerialName(value = "messageI18nKey")
    override val messageI18nKey: MessageI18nKeyObject? = null,

    @SerialName(value = "messageI18nKeyParams")
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,

    @SerialName(value = "message")
    override val message: MessageObject? = null,

    @SerialName(value = "uuid")
    override val uuid: UuidObject? = null,

    @SerialName(value = "success")
    override val success: SuccessObject? = null,

    @SerialName(value = "data")
    override val data: PropositionsViewObject? = null

) : ResponseObject<PropositionsViewObject>()
