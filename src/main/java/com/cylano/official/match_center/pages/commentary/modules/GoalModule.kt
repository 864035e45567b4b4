/*
 * Data for a goal row, drawn by GoalModuleViewHolder, where isHomeGoal works out which side
 * scored.
 */
package com.cylano.official.match_center.pages.commentary.modules

import com.cylano.official.data.model.PlayerProfile

class GoalModule constructor(
    override val minutes: String,
    val arsenalHome: Boolean,
    val isArsenal: Boolean = false,
    val ownGoal: Boolean,
    val title: String,
    val player: String,
    val oppositionBadgeUrl: String,
    val playerProfile: PlayerProfile?,
    val text: String?,
    val hideMinutes: Boolean,
    val additionalMinutes:String
) : MatchEvent {

    /**
     * True when isArsenal equals arsenalHome. For example, arsenalHome false and isArsenal false
     * means the home side scored, so the result is true.
     */
    fun isHomeGoal(): Boolean {
        return (arsenalHome && isArsenal) || (!arsenalHome && !isArsenal)
    }

}
