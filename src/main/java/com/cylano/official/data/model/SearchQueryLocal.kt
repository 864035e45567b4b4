/*
 * Pairs a search query string with a Long created value.
 */
package com.cylano.official.data.model

data class SearchQueryLocal(
    val created: Long,
    val query: String
)
