/*
 * Models a serializable response envelope that carries a TouchpointListViewObject, filling in the
 * generic ResponseObject base with concrete property types.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so JSON keys that are absent decode to null instead of failing
 * deserialization.
 */
@Serializable
internal data class TouchpointListResponseObject(

    override val status: StatusObject? = null,

    override val messageI18nKey: MessageI18nKeyObject? = null,

    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,

    override val message: MessageObject? = null,

    override val uuid: UuidObject? = null,

    override val success: SuccessObject? = null,

    override val data: TouchpointListViewObject? = null
) : ResponseObject<TouchpointListViewObject>()
