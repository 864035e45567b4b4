/*
 * Pairs an optional team with competition and divider labels, all nullable.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TeamUiData(
    val team: Team? = null,
    val competition: String? = null,
    val divider: String? = null
)
