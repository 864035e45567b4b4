package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Whether an optimization also shows to the control group.
 */
@JvmInline
@Serializable
value class AvailableToControlGroupObject(val value: Boolean = false)
