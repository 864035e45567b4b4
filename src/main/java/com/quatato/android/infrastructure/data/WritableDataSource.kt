package com.quatato.android.infrastructure.data

/**
 * A data source that can also store a value under a key (replacing what was there).
 */
interface WritableDataSource<R, K : DataSource.Key> : ReadableDataSource<R, K> {

    suspend fun updateOrCreate(key: K, value: R)
}
