package com.zalbetia.mxo.internal.constants

/**
 * Kind of a delayed interaction row; stored by name in the interaction_type column.
 */
internal enum class DelayedInteractionType {
    INTERACTION,
    PROPERTIES,
}
