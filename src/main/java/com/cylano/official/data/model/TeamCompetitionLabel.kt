/*
 * Serializable singleton TeamData entry with no fields, unlike the named competition entry.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
object TeamCompetitionLabel: TeamData
