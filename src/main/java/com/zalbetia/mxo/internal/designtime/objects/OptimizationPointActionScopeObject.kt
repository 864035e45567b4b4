package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * The scope of an optimization point's actions.
 */
@JvmInline
@Serializable
value class OptimizationPointActionScopeObject(val value: String)
