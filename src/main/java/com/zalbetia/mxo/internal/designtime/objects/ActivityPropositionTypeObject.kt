package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * How a tracking point picks its proposition.
 */
@JvmInline
@Serializable
value class ActivityPropositionTypeObject(val value: String)
