/*
 * Data for a card event row, drawn by CardModuleViewHolder; cardIconId defaults to 0 and
 * playerProfile to null when not given.
 */
package com.cylano.official.match_center.pages.commentary.modules

import com.cylano.official.data.model.PlayerProfile

class CardModule(
    override val minutes: String,
    val hideMinutes: Boolean,
    val additionalMinutes:String,
    val isArsenal: Boolean = false,
    val title: String,
    val player: String,
    val cardIconId: Int = 0,
    val oppositionBadgeUrl: String,
    val playerProfile: PlayerProfile? = null
) : MatchEvent
