/*
 * Wraps a string in an inline value class that serializes as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class TidObject(
    public val value: String,
)
