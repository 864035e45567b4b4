/*
 * Describes a serializable response carrying a set of optimization point views, binding the
 * ResponseObject base type to that payload type.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode JSON where any key is
 * absent.
 */
@Serializable
internal data class OptimizationPointsResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: Set<OptimizationPointViewObject>? = null,
) : ResponseObject<Set<OptimizationPointViewObject>>()
