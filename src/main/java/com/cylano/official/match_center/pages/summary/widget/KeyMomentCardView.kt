/*
 * Shows a card event on the key-moments timeline by handing the given card icon to
 * KeyMomentEventView with no tint and the plain timeline background.
 */
package com.cylano.official.match_center.pages.summary.widget

import android.content.Context

import androidx.annotation.DrawableRes

import com.cylano.official.R

/**
 * ownGoal stays at its default false, so a non-null playerImgUrl is loaded as the avatar.
 */
class KeyMomentCardView(
    context: Context, homeTeam: Boolean, @DrawableRes cardIconId: Int, minutes: String,
    playerSurname: String,
    playerImgUrl: String? = null,
    playerProfileUrl: String? = null
) : KeyMomentEventView(
    context = context, homeTeam = homeTeam,
    icon = cardIconId,
    iconColor = null,
    iconBackground = R.drawable.ic_key_moments_timeline_event,
    minutes = minutes, playerSurname = playerSurname,
    playerImgUrl = playerImgUrl, playerProfileUrl = playerProfileUrl
)
