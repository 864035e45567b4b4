/*
 * Serializable wrapper that puts a list of SearchQueryForCollection entries under the key
 * "searches".
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchQueryApi(
    val searches: List<SearchQueryForCollection>
)
