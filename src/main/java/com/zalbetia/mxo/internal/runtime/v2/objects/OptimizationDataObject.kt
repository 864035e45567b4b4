package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * An optimization's content, base64 encoded.
 */
@JvmInline
@Serializable
public value class OptimizationDataObject(public val value: String)
