/*
 * Holds one substitution event for display: who came on and who went off, with their profiles, the
 * team flag, the opposition badge and minute details.
 */
package com.cylano.official.match_center.pages.commentary.modules

import com.cylano.official.data.model.PlayerProfile

class SubstitutionModule(
    override val minutes: String,
    val isArsenal: Boolean = false,
    val playerOn: String?,
    val playerOnProfile: PlayerProfile? = null,
    val playerOff: String?,
    val playerOffProfile: PlayerProfile? = null,
    val oppositionBadgeUrl: String,
    val hideMinutes: Boolean,
    val additionalMinutes: String
) : MatchEvent
