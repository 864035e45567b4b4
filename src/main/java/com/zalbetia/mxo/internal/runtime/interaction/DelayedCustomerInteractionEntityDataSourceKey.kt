/*
 * Wraps an optional string id as both a data-source key and a value, with equality and hashing
 * based only on that id; EMPTY holds a null id.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

class DelayedCustomerInteractionEntityDataSourceKey private constructor(
    private val stringId: String? = null
) : DataSourceKey, Value {

    /**
     * Returns null both when there is no id and when the id is not a whole number within Long
     * range, such as "12a".
     */
    fun toLongOrNull() = stringId?.toLongOrNull()
    fun toStringOrNull() = stringId

    override fun toString() = stringId ?: ""
    override fun equals(other: Any?) = other is DelayedCustomerInteractionEntityDataSourceKey && other.stringId == stringId
    override fun hashCode() = stringId?.hashCode() ?: 0

    companion object {
        val EMPTY: DelayedCustomerInteractionEntityDataSourceKey = DelayedCustomerInteractionEntityDataSourceKey()
        fun from(stringId: String?) =
            DelayedCustomerInteractionEntityDataSourceKey(stringId)
    }
}
