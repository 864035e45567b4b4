package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The envelope of every design time API response, with its payload in [data].
 */
@Serializable
abstract class ResponseObject<T> {
    abstract val status: StatusObject?
    abstract val messageI18nKey: MessageI18nKeyObject?
    abstract val messageI18nKeyParams: List<MessageI18nKeyParamObject>?
    abstract val message: MessageObject?
    abstract val uuid: UuidObject?
    abstract val success: SuccessObject?
    abstract val data: T?
}
