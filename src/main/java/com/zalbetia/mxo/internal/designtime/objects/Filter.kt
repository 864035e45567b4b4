/*
 * Wraps a String in a serializable inline class, encoded as the bare string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class Filter(val value: String)
