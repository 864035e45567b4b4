/*
 * Describes a serializable response whose data payload is a list of WorkspaceViewObject, giving
 * concrete values for the properties that ResponseObject declares.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and
 * decodes a missing one to null instead of failing.
 */
@Serializable
internal data class WorkspaceSingleResponseObject(
    override val status: StatusObject? = null,
    override val messageI18nKey: MessageI18nKeyObject? = null,
    override val messageI18nKeyParams: List<MessageI18nKeyParamObject>? = null,
    override val message: MessageObject? = null,
    override val uuid: UuidObject? = null,
    override val success: SuccessObject? = null,
    override val data: List<WorkspaceViewObject>? = null
) : ResponseObject<List<WorkspaceViewObject>>()
