/*
 * Serializable inline wrapper around a String that encodes as the bare string value.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class InteractionRegexObject(val value: String)
