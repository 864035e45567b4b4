/*
 * Holds a serializable response envelope for release data; every field defaults to null, so
 * kotlinx.serialization can decode payloads that omit any field.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Fixing the parent's type parameter to ReleaseViewObject makes data typed without a cast.
 */
@Serializable
internal data class ReleaseResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: ReleaseViewObject? = null
) : ResponseObject<ReleaseViewObject>()
