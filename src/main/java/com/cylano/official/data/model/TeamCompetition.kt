/*
 * Serializable TeamData entry that carries one competition name string.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TeamCompetition(val competition: String): TeamData
