/*
 * Defines a serializable response envelope whose data payload is a capture point view, filling in
 * the generic response members for that payload type.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that leaves any of
 * these keys out.
 */
@Serializable
internal data class CapturePointResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: CapturePointViewObject? = null
) : ResponseObject<CapturePointViewObject>()
