/*
 * Serializable directive kinds, each with a string value equal to its name.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.Serializable

@Serializable
public enum class OptimizationDirective(public val value: String) {
    BEFORE("BEFORE"),
    AFTER("AFTER"),
    REPLACE("REPLACE"),
}
