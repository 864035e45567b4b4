/*
 * Models a serialized response that pairs criteria with workspace items.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both present.
 */
@Serializable
internal data class WorkspaceAllResponseData(
    val criteria: Criteria, // do we need criteria ?
    val items: List<WorkspaceViewObject>
)
