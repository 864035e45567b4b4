package com.zalbetia.mxo.internal.runtime.actions

import kotlinx.serialization.Serializable

/**
 * One action of a structured optimization: what to do ([type]) with which [value].
 */
@Serializable
data class Action(
    val type: String? = null,
    val value: String? = null,
)
