/*
 * Builds one row of the key-moments timeline by inflating the home or away layout into itself. It
 * then fills in the event icon, an optional tint, the background, the formatted minute, the
 * surname and an optional player avatar. Subclasses only choose constructor arguments, and all of
 * the work happens once in init, so a row cannot be changed after it is built.
 */
package com.cylano.official.match_center.pages.summary.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.cylano.official.R
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.openWebsite
import com.cylano.official.util.extensions.setImageFromUrl
import com.google.android.material.card.MaterialCardView

open class KeyMomentEventView(
    context: Context,
    homeTeam: Boolean,
    @DrawableRes icon: Int,
    @ColorRes iconColor: Int?,
    @DrawableRes iconBackground: Int,
    minutes: String,
    playerSurname: String,
    playerImgUrl: String?,
    playerProfileUrl: String?,
    ownGoal: Boolean = false
) : ConstraintLayout(context, null, 0) {

    init {
        inflate(
            context, if (homeTeam) {
                R.layout.view_key_moments_home_event
            } else {
                R.layout.view_key_moments_away_event
            }, this
        )

        // player_profile and player_avatar are looked up as nullable, so a layout without them
        // simply skips the avatar handling.
        val eventImageView: ImageView = findViewById(R.id.eventImageView)
        val playerImageView: ImageView? = findViewById(R.id.player_profile)
        val playerAvatar: MaterialCardView? = findViewById(R.id.player_avatar)

        // An own goal never shows an avatar, even when an image URL is given.
        if (playerImgUrl != null && !ownGoal) {
            // Hide the avatar card if the player image fails to load
            playerImageView?.setImageFromUrl(playerImgUrl,
                    { _, _ -> playerAvatar?.visibility = View.GONE })
        } else {
            playerAvatar?.visibility = View.GONE
        }

        eventImageView.setImageResource(icon)
        // When playerProfileUrl is null, tapping the avatar does nothing.
        playerAvatar?.setOnClickListener {
            playerProfileUrl?.let { context.openWebsite(it) }
            return@setOnClickListener
        }
        if (iconColor != null) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that use the same icon resource.
            eventImageView.drawable.mutate().setTint(getColour(iconColor))
        }
        eventImageView.setBackgroundResource(iconBackground)
        val minutesTextView: TextView = findViewById(R.id.minutesTextView)
        minutesTextView.text = resources.getString(R.string.summary_key_moments_minutes, minutes)
        val surnameTextView: TextView = findViewById(R.id.surnameTextView)
        surnameTextView.text = playerSurname

    }
}
