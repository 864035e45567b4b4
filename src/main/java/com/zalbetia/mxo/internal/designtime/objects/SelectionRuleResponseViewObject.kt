package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The rule that selects an optimization's content.
 */
@Serializable
data class SelectionRuleResponseViewObject(
    val id: StringIdObject? = null,
    val name: NameObject? = null,
)
