package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * A proposition as the design time API sends it; [children] nest.
 */
@Serializable
data class PropositionViewObject(
    val id: StringIdObject? = null,
    val parentId: StringIdObject? = null,
    val name: NameObject? = null,
    val path: StringPathObject? = null,
    val code: String? = null,
    val type: String? = null,
    val children: List<PropositionViewObject> = emptyList(),
)
