/*
 * Wraps a Boolean, false by default, serialized as the bare value, not an object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class GoalCompletionObject(val value: Boolean = false)
