package com.cylano.official.data.model

/**
 * Represents a search item in the search results
 *
 * @param iconType The icon type to display
 * @param title The title of the search item
 * @param subtitle The subtitle of the search item
 * @param additionalInfo Optional additional information
 * @param imgUrl The URL of the image
 * @param totalResultsInCollection Total number of results in the collection
 * @param date The date of the item
 * @param collection The collection this item belongs to
 * @param externalContentLink Optional external content link
 * @param contentId The content ID
 */
data class SearchItem(
    val iconType: Int,
    val title: String,
    val subtitle: String,
    val additionalInfo: String? = null,
    val imgUrl: String,
    val totalResultsInCollection: Int? = null,
    val date: String?,
    val collection: ApiSearchCollection,
    val externalContentLink: String? = null,
    val contentId: String
)
