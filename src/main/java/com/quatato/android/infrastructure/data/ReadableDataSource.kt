/*
 * Suspending read access to a keyed source: look up one record by key, which may yield null, or
 * fetch every record.
 */
package com.quatato.android.infrastructure.data

interface ReadableDataSource<R, K : DataSource.Key> : DataSource<K> {

    suspend fun retrieve(key: K): R?

    suspend fun retrieveAll(): List<R>
}
