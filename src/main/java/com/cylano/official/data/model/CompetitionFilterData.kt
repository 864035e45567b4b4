/*
 * Bundles the competition names to choose from with the filter currently selected.
 */
package com.cylano.official.data.model

data class CompetitionFilterData(
    val competitions: List<String>,
    val currentFilter: String
)
