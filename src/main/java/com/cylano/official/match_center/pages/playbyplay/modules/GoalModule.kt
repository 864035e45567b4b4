package com.cylano.official.match_center.pages.playbyplay.modules

/**
 * isArsenal marks the scorer's team, not who benefits. Example: Arsenal away and an Arsenal own
 * goal, so isHomeGoal is true.
 */
class GoalModule(override val minutes: String,
				 val arsenalHome: Boolean,
                 val isArsenal: Boolean = false,
                 val ownGoal: Boolean,
                 val title: String,
				 val player: String,
				 val oppositionBadgeUrl: String) : MatchEvent {

    // True when the goal counts for the home side, taking own goals into account
    val isHomeGoal: Boolean
        get() = (arsenalHome && isArsenal && !ownGoal) || (arsenalHome && !isArsenal && ownGoal)
            || (!arsenalHome && isArsenal && ownGoal) || (!arsenalHome && !isArsenal && !ownGoal)
}
