package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable

/**
 * The customer key name.
 */
@Serializable
@JvmInline
public value class CustomerKeyName(
    @Suppress("unused")
    public val value: String,
)
