package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable

/**
 * The customer's key value.
 */
@Serializable
@JvmInline
public value class CustomerKey(
    @Suppress("unused")
    public val value: String,
)
