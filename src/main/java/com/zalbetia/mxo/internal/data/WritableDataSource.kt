package com.zalbetia.mxo.internal.data

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

/**
 * A [ReadableDataSource] that objects can also be written to and deleted from.
 */
interface WritableDataSource<T, K> : ReadableDataSource<K, T> {

    suspend fun upsert(key: K, obj: T): MXOResult<T, MXOException>

    suspend fun delete(key: K): MXOResult<Boolean, MXOException>

    suspend fun deleteAll(): MXOResult<Boolean, MXOException>
}
