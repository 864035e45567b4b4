/*
 * Inline wrapper for an authentication error description, serialized as the bare string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class AuthenticationErrorDescriptionObject(val value: String)
