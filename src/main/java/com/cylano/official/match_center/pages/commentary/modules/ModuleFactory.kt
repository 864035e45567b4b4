/*
 * Turns a match's live text commentary into an ordered list of MatchEvent display modules.
 * getModulesFromMatchData walks each LiveText entry, picks one builder by testing the entry's type
 * in a fixed priority order, and appends the result. Entries with nothing to show are dropped. The
 * private builders copy fields from the entry, and from the fixture for the opposition badge and
 * home side, replacing missing strings with empty ones and a missing hideMinutes flag with false.
 */
package com.cylano.official.match_center.pages.commentary.modules

import android.content.res.Resources
import com.cylano.official.R
import com.cylano.official.data.model.LiveText
import com.cylano.official.data.model.Match
import com.cylano.official.data.model.MatchLive
import javax.inject.Inject

/**
 * Holds no state beyond the injected Resources, which is used only to look up the card and goal
 * titles.
 */
class ModuleFactory @Inject constructor(val resources: Resources) {

    /**
     * The output keeps the order of liveText and holds at most one module per entry. An empty
     * commentary list gives an empty list.
     */
    fun getModulesFromMatchData(matchData: MatchLive, fixture: Match): ArrayList<MatchEvent> {
        val matchEvents = arrayListOf<MatchEvent>()
        matchData.liveTextCommentary.liveText.forEach { liveText ->

            val matchEvent =
                when {
                    // Branches are tried top to bottom, so an entry that is both a timing event
                    // and carries an embed becomes a time module. The three embed checks look only
                    // at the first embed, and a null or empty embeds list makes all of them false.
                    liveText.isTimingEvent() -> {
                        buildTimeModule(
                            liveText
                        )
                    }
                    liveText.isSubstitution() -> {
                        buildSubstitutionModule(
                                liveText,
                                fixture
                        )
                    }
                    liveText.isGoalEvent() -> {
                        buildGoalModule(liveText, fixture)
                    }
                    liveText.embeds?.firstOrNull()?.isImage == true -> {
                        buildImageModule(liveText)
                    }
                    liveText.embeds?.firstOrNull()?.isTweet == true -> {
                        buildTweetModule(liveText)
                    }
                    liveText.embeds?.firstOrNull()?.isVideo == true -> {
                        buildVideoModule(liveText)
                    }
                    else -> {
                        // For plain entries, a non-empty cardType wins even when text is empty.
                        // Otherwise an entry with null or empty text yields null and is not added.
                        when {
                            liveText.cardType.isNullOrEmpty().not() -> {
                                buildCardModule(liveText, fixture)
                            }
                            liveText.text.isNullOrEmpty() -> {
                                null
                            }
                            else -> {
                                buildCommentModule(liveText)
                            }
                        }
                    }
                }
            if (matchEvent != null)
            {
                matchEvents.add(matchEvent)
            }
        }
        return matchEvents
    }

    /**
     * A null hideMinutes flag counts as false.
     */
    private fun buildCommentModule(liveText: LiveText) = CommentModule(
            minutes = liveText.minutes,
            hideMinutes = liveText.hideMinutes ?: false,
            additionalMinutes = liveText.additionalMinutes ?: "",
            text = liveText.text ?: ""
    )

    /**
     * The caption and URL come from the first embed, the same one whose isImage flag chose this
     * branch.
     */
    private fun buildImageModule(liveText: LiveText): ImageModule {
        val embeds = liveText.embeds?.firstOrNull()
        return ImageModule(
                minutes = liveText.minutes,
                text = embeds?.caption ?: "",
                imageUrl = embeds?.url ?: ""
        )
    }

    /**
     * The title and icon are chosen separately. "yellow-card" gives the yellow title and icon,
     * "second-yellow-card" gets the red title with the combined icon, and any other value gets red
     * for both.
     */
    private fun buildCardModule(liveText: LiveText, fixture: Match) = CardModule(
            minutes = liveText.minutes,
            isArsenal = liveText.isArsenal,
            player = liveText.playerName,
            title = if (liveText.cardType == "yellow-card") resources.getString(R.string.card_yellow) else resources.getString(R.string.card_red),
            oppositionBadgeUrl = fixture.oppositionTeamLogoUrl,
            cardIconId = when (liveText.cardType) {
                "yellow-card" -> R.drawable.ic_card_yellow
                "second-yellow-card" -> R.drawable.ic_card_red_yellow
                else -> R.drawable.ic_card_red
            },
            playerProfile = liveText.playerProfile,
            hideMinutes = liveText.hideMinutes ?: false,
            additionalMinutes = liveText.additionalMinutes ?: "",
    )

    /**
     * Unlike most builders, text is passed through without an empty-string fallback, and
     * arsenalHome comes from the fixture rather than the entry.
     */
    private fun buildGoalModule(liveText: LiveText, fixture: Match) = GoalModule(
        minutes = liveText.minutes,
        arsenalHome = fixture.isArsenalHome,
        isArsenal = liveText.isArsenal,
        ownGoal = liveText.ownGoal,
        title = resources.getString(R.string.event_goal),
        player = liveText.playerName,
        oppositionBadgeUrl = fixture.oppositionTeamLogoUrl,
        playerProfile = liveText.playerProfile,
        text = liveText.text,
        hideMinutes = liveText.hideMinutes ?: false,
        additionalMinutes = liveText.additionalMinutes ?: "",
    )

    /**
     * Kind "1" maps to kick-off and "2" to half-time; every other kind becomes full time. None of
     * these carry additionalMinutes.
     */
    private fun buildTimeModule(liveText: LiveText) = when (liveText.kind) {
        "1" -> KickOffModule(
            minutes = liveText.minutes,
            hideMinutes = liveText.hideMinutes ?: false
        )
        "2" -> HalfTimeModule(
            minutes = liveText.minutes,
            hideMinutes = liveText.hideMinutes ?: false
        )
        else -> FullTimeModule(
            minutes = liveText.minutes,
            hideMinutes = liveText.hideMinutes ?: false
        )
    }

    /**
     * When the embed lacks them, id, images and url stay null, while the text fields fall back to
     * empty strings.
     */
    private fun buildTweetModule(liveText: LiveText): TweetModule {
        val embeds = liveText.embeds?.firstOrNull()
        return TweetModule(
            minutes = liveText.minutes,
            id = embeds?.id,
            avatarUrl = embeds?.avatar ?: "",
            username = embeds?.username ?: "",
            displayName = embeds?.displayName ?: "",
            text = embeds?.text ?: "",
            images = embeds?.images,
            url = embeds?.url
        )
    }

    /**
     * userInput is the commentary entry's own text, and the other fields come from the first
     * embed. date is the embed's raw pubDate string, which toVideo parses later.
     */
    private fun buildVideoModule(liveText: LiveText): VideoModule {
        val embeds = liveText.embeds?.firstOrNull()
        return VideoModule(
            minutes = liveText.minutes,
            videoId = embeds?.videoId ?: "",
            title = embeds?.title ?: "",
            description = embeds?.description ?: "",
            thumbnail = embeds?.thumbnail ?: "",
            embedCode = embeds?.embedCode ?: "",
            category = embeds?.category ?: "",
            relatedVideoSearch = embeds?.relatedVideoSearch ?: "",
            relatedVideoSearchQuery = embeds?.relatedVideoSearch ?: "",
            userInput = liveText.text ?: "",
            date = embeds?.pubDate ?: ""
        )
    }

    /**
     * Player names and profiles are null when subOn or subOff is missing, and either side can be
     * absent independently.
     */
    private fun buildSubstitutionModule(liveText: LiveText, fixture: Match) = SubstitutionModule(
        minutes = liveText.minutes,
        isArsenal = liveText.isArsenal,
        playerOn = liveText.subOn?.name,
        playerOnProfile =  liveText.subOn?.playerProfile,
        playerOff = liveText.subOff?.name,
        playerOffProfile = liveText.subOff?.playerProfile,
        oppositionBadgeUrl = fixture.oppositionTeamLogoUrl,
        hideMinutes = liveText.hideMinutes ?: false,
        additionalMinutes = liveText.additionalMinutes ?: ""
    )
}
