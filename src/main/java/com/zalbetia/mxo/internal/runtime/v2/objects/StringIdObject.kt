/*
 * Wraps a string id in an inline value class that serializes as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class StringIdObject(
    public val value: String,
)
