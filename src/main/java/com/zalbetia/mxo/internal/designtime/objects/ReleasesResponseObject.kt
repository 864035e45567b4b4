/*
 * Serializable response whose data is a list of release views, typing the generic ResponseObject
 * base with that list.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx.serialization can decode input that lacks any of
 * these keys instead of failing.
 */
@Serializable
internal data class ReleasesResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: List<ReleaseViewObject>? = null
) : ResponseObject<List<ReleaseViewObject>>()
