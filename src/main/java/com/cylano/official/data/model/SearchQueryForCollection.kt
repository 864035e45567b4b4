/*
 * Holds the parameters of a collection search, serialized under snake_case wire names such as
 * facet_by and per_page, with the query text sent as q.
 */
package com.cylano.official.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only perPage and queryBy have no defaults, so every caller must set them; page starts at 1.
 */
@Serializable
data class SearchQueryForCollection(
    val collection: String? = null,
    @SerialName("facet_by")
    val facetBy: String = "",
    val page: Int = 1,
    @SerialName("filter_by")
    val filterBy: String = "",
    @SerialName("per_page")
    val perPage: Int,
    @SerialName("q")
    val searchQuery: String? = null,
    @SerialName("query_by")
    val queryBy: String,
    @SerialName("query_by_weights")
    val queryByWeights: String? = null,
    @SerialName("sort_by")
    val sortBy: String? = null,
)
