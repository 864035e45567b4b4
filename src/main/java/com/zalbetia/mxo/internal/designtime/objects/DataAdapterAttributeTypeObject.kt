/*
 * Serializable set of attribute types, each holding an optional string value.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@Serializable
enum class DataAdapterAttributeTypeObject(val value: String? = null) {
    NUMERIC("0"),
    SYMBOLIC(""),
    BOOLEAN("false"),
    /**
     * This and later constants leave value null.
     */
    DATETIME,
    STRUCTURE,
    LIST,
    ANY;
}
