/*
 * Wraps a String in its own serializable type, which kotlinx.serialization encodes as the bare
 * string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable @JvmInline public value class CustomerKeyNameObject(public val value: String)
