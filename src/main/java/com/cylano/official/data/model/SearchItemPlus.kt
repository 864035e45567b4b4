package com.cylano.official.data.model

/**
 * Represents a search item with additional display properties
 *
 * @param item The search item
 * @param isLoadingMoreItems Whether this item is currently loading more items
 * @param showLoadMoreButton Whether to show a "Load More" button
 */
data class SearchItemPlus(
    val item: SearchItem,
    val isLoadingMoreItems: Boolean = false,
    val showLoadMoreButton: Boolean = false
)
