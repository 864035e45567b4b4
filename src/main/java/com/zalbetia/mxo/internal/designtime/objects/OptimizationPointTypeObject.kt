/*
 * Serializable two-value enum whose constants each carry a display label.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
internal enum class OptimizationPointTypeObject(val displayName: String) {
    /**
     * Kotlinx serialization writes the constant name PUSH, not its displayName.
     */
    PUSH("OFFLINE"),
    PULL("ONLINE")
}
