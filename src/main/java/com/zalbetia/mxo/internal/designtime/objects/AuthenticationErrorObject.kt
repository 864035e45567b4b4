/*
 * Inline wrapper for an authentication error string, serialized as the bare string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class AuthenticationErrorObject(val value: String)
