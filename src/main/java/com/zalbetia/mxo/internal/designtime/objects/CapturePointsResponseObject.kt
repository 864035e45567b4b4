/*
 * Deserializes a response envelope whose payload is a set of capture point views; every field
 * defaults to null, so keys missing from the input still decode.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Because the payload is a Set, elements that are equal by equals are kept only once.
 */
@Serializable
internal data class CapturePointsResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: Set<CapturePointViewObject>? = null
) : ResponseObject<Set<CapturePointViewObject>>()
