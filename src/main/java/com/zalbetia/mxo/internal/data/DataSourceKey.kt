package com.zalbetia.mxo.internal.data

/**
 * Marker for the keys a [ReadableDataSource] is queried with.
 */
interface DataSourceKey
