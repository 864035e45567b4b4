/*
 * Paging counters decodable with kotlinx.serialization and, being java.io.Serializable, also
 * storable through Java serialization.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PagingData(
    val itemCount: Int,
    val pageCount: Int,
    val pageIndex: Int,
    val pageSize: Int,
    val totalCount: Int
) : java.io.Serializable
