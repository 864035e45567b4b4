/*
 * Lists the possible search states; only HasResults carries data, a list of SearchItemPlus
 * results.
 */
package com.cylano.official.data.model

sealed class SearchUiState {
    object InitialLoad : SearchUiState()
    object Searching : SearchUiState()
    object NotSearching : SearchUiState()
    object LoadingResult : SearchUiState()
    data class HasResults(val results: List<SearchItemPlus>) : SearchUiState()
    object NoResults : SearchUiState()
}
