/*
 * Holds one search result with an optional collection header and the state of its load-more
 * button.
 */
package com.cylano.official.data.model

data class SearchItemWithHeader(
    val header: ApiSearchCollection? = null,
    val item: SearchItem,
    val displayLoadMoreButton: Boolean,
    val isLoadingMoreItems: Boolean = false
)
