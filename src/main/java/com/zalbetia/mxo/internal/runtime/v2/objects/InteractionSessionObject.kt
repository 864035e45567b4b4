/*
 * Serializable inline wrapper that gives a session String its own type and encodes as the plain
 * string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class InteractionSessionObject(val value: String)
