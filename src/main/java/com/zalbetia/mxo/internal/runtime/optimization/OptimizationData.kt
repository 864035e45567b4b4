package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * @property value [OptimizationData] as stringified [OptimizationDataStructured] JSON data.
 */
@Serializable
@JvmInline
public value class OptimizationData(public val value: String = "")
