/*
 * Wraps a string in a distinct serializable type, inlined as that string.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class ETag(val value: String)
