package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Where an optimization goes relative to its point (BEFORE, AFTER, REPLACE).
 */
@JvmInline
@Serializable
public value class DirectiveObject(public val value: String)
