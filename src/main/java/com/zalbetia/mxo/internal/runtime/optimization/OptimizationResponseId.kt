package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.Serializable

/**
 * Id of an optimization's response, sent back with a response code.
 */
@Serializable
@JvmInline
value class OptimizationResponseId(val value: String)
