/*
 * Wraps a Long in a serializable inline class, encoded as the bare number.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class ExpiresInObject(val value: Long)
