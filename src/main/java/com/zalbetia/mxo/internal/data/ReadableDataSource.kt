package com.zalbetia.mxo.internal.data

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

/**
 * A source that objects of type [T] are read from by a key of type [K].
 */
interface ReadableDataSource<K, T> {

    /** The object stored under [key], or null when there is none. */
    suspend fun retrieve(key: K): MXOResult<T?, MXOException>

    /** Every object matching [key]. */
    suspend fun retrieveAll(key: K): MXOResult<List<T>, MXOException>
}
