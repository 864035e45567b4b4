package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Where an optimization goes relative to its point (BEFORE, AFTER, REPLACE).
 */
@JvmInline
@Serializable
value class OptimizationDirectiveObject(val value: String)
