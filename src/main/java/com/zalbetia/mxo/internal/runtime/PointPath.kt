package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable

/**
 * The path of a point.
 */
@Serializable
@JvmInline
public value class PointPath(public val value: String)
