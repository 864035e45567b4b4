/*
 * Turns a goal into a KeyMomentEventView with the football icon, choosing its colours and avatar
 * from the flags.
 */
package com.cylano.official.match_center.pages.summary.widget

import android.content.Context

import com.cylano.official.R

/**
 * For an own goal, the name is wrapped in match_center_player_name and ownGoal hides the avatar.
 */
class KeyMomentGoalView(
    context: Context,
    homeTeam: Boolean,
    arsenalGoal: Boolean,
    ownGoal: Boolean,
    minutes: String,
    playerName: String,
    playerImage: String?,
    playerProfileUrl: String?
) : KeyMomentEventView(
    context = context, homeTeam = homeTeam,
    icon = R.drawable.ic_football,
    iconColor = if (arsenalGoal) android.R.color.white else R.color.keyMomentsIconColor,
    iconBackground = if (arsenalGoal) {
        /**
         * When arsenalGoal is true, the icon is tinted white on the red background and the image
         * is passed on; otherwise the image URL is null, so no avatar is shown.
         */
        R.drawable.ic_key_moments_timeline_event_red
    } else R.drawable.ic_key_moments_timeline_event,
    minutes = minutes,
    playerSurname = if (ownGoal) context.getString(
        R.string.match_center_player_name,
        playerName
    ) else playerName,
    playerImgUrl = if (arsenalGoal) playerImage else null,
    playerProfileUrl = playerProfileUrl,
    ownGoal = ownGoal
)
