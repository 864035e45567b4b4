/*
 * Pairs the set of views to show with the empty-state title and subtitle values.
 */
package com.cylano.official.data.model

data class MatchesUiState(
    val viewsToDisplay: ViewsToDisplay,
    val noContentTitle: Int,
    val noContentSubtitle: Int
) {
    enum class ViewsToDisplay {
        FIXTURES_OR_RESULTS,
        LEAGUE_TABLE,
        NO_CONTENT
    }
}
