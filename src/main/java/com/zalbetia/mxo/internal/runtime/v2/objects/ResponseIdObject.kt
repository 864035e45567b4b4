package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Id of an optimization's response, sent back with response codes.
 */
@JvmInline
@Serializable
public value class ResponseIdObject(public val value: String)
