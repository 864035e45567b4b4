/*
 * Turns a match's live commentary into an ordered list of play-by-play entries. Each commentary
 * item is tested in a fixed order and built into at most one entry by a private builder. The
 * builders read the fixture for the home flag and the opposition badge, and resolve titles through
 * the injected Resources.
 */
package com.cylano.official.match_center.pages.playbyplay.modules

import android.content.res.Resources

import com.cylano.official.R
import com.cylano.official.data.model.LiveText
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLive

import javax.inject.Inject

class ModuleFactory @Inject constructor(val resources: Resources) {
    fun getModulesFromMatchData(matchData: MatchLive, fixture: Match): ArrayList<MatchEvent> {
        val modules = ArrayList<MatchEvent>()
        for (liveText in matchData.liveTextCommentary.liveText) {
            // The order of checks sets priority: an item that matches several checks becomes the
            // entry for the first one it matches, and items that match none are dropped.
            if (liveText.isTimingEvent()) {
                modules.add(buildTimeModule(liveText))
            } else if (liveText.isSubstitution()) {
				modules.add(buildSubstitutionModule(liveText, fixture))
            } else if (liveText.isGoalEvent()) {
				modules.add(buildGoalModule(liveText, fixture))
            } else if (!liveText.embeds.isNullOrEmpty() && liveText.embeds.first().isImage) {
                modules.add(buildImageModule(liveText))
            } else if (!liveText.embeds.isNullOrEmpty() && liveText.embeds.first().isTweet) {
                modules.add(buildTweetModule(liveText))
            } else if (!liveText.cardType.isNullOrEmpty()) {
				modules.add(buildCardModule(liveText, fixture))
            } else if (!liveText.text.isNullOrEmpty()) {
                modules.add(buildCommentModule(liveText))
            }
        }
        return modules
    }

    private fun buildCommentModule(liveText: LiveText): CommentModule = CommentModule(liveText.minutes, liveText.text ?: "")
    /**
     * Relies on the caller's non-empty embeds check, and only the first embed is used.
     */
    private fun buildImageModule(liveText: LiveText): ImageModule = ImageModule(liveText.minutes, liveText.embeds!!.first().caption, liveText.embeds!!.first().url)

    /**
     * The title has two outcomes and the icon three: "yellow-card" gives a yellow title and icon,
     * "second-yellow-card" gives a red title with the red-yellow icon, and any other value gives
     * red for both.
     */
    private fun buildCardModule(liveText: LiveText, fixture: Match): CardModule = CardModule(
	    liveText.minutes,
	    liveText.isArsenal,
	    if (liveText.cardType == "yellow-card") resources.getString(R.string.card_yellow) else resources.getString(R.string.card_red),
	    liveText.playerName,
	    oppositionBadgeUrl = fixture.oppositionTeamLogoUrl,
	    cardIconId = when(liveText.cardType) {
			"yellow-card" -> R.drawable.ic_card_yellow
			"second-yellow-card" -> R.drawable.ic_card_red_yellow
		    else -> R.drawable.ic_card_red
		}
    )

    private fun buildGoalModule(liveText: LiveText, fixture: Match): GoalModule = GoalModule(
	    liveText.minutes,
		fixture.isArsenalHome,
	    isArsenal = liveText.isArsenal,
	    ownGoal = liveText.ownGoal,
	    title = resources.getString(R.string.event_goal),
	    player = liveText.playerName,
	    oppositionBadgeUrl = fixture.oppositionTeamLogoUrl
    )

    /**
     * Kind "1" maps to kick-off and "2" to half-time; any other value maps to full time.
     */
    private fun buildTimeModule(liveText: LiveText): TimeModule {
        return when (liveText.kind) {
            "1" -> KickOffModule(liveText.minutes)
            "2" -> HalfTimeModule(liveText.minutes)
            else -> FullTimeModule(liveText.minutes)
        }
    }


    private fun buildTweetModule(liveText: LiveText): TweetModule = TweetModule(
        liveText.minutes,
        liveText.embeds!!.first().id,
        liveText.embeds!!.first().avatar,
        liveText.embeds!!.first().username,
        liveText.embeds!!.first().displayName,
        liveText.embeds!!.first().text,
        liveText.embeds!!.first().images,
        liveText.embeds!!.first().url
    )

	/**
	 * Both subOn and subOff must be present on substitution items, or the !! throws a
	 * NullPointerException.
	 */
	private fun buildSubstitutionModule(liveText: LiveText, fixture: Match): SubstitutionModule = SubstitutionModule(
		liveText.minutes,
		liveText.isArsenal,
		liveText.subOn!!.name,
		liveText.subOff!!.name,
		fixture.oppositionTeamLogoUrl
	)
}
