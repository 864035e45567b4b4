/*
 * Generic keyed data-source base, carrying its own exception type and key marker.
 */
package com.quatato.android.infrastructure.data

interface DataSource<S : DataSource.Key> {

    class DataSourceException(
        message: String = "",
        cause: Throwable? = null
    ) : Exception(message, cause)

    interface Key
}
