/*
 * Wraps one string in its own serializable type, inlined as that string.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class ConfiguredInteraction(val value: String)
