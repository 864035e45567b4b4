package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Name of the viewpoint an optimization belongs to.
 */
@JvmInline
@Serializable
public value class ViewpointNameObject(public val value: String)
