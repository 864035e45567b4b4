package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The propositions of a workspace.
 */
@Serializable
data class PropositionsViewObject(
    val items: List<PropositionViewObject> = emptyList(),
)
