/*
 * Holds one player's match entry, parsed by Gson, sent between Android components as a Parcelable,
 * and usable as a TeamsListItem.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds parcel code from every constructor property, so nested types must be
 * parcelable. isArsenalPlayer and team lack SerializedName, so Gson matches them by property name.
 */
@Parcelize
data class MatchPlayer(
    @SerializedName("-n")
    val name: String = "",
    @SerializedName("squad_number")
    val number: String = "",
    @SerializedName("-paid")
    val paid: String = "",
    @SerializedName("-on")
    val subOnTime: String = "",
    @SerializedName("-off")
    val subOffTime: String = "",
    @SerializedName("cas")
    val cardList: CardList = CardList(),
    @SerializedName("gs")
    val goalsScored: GoalsScored = GoalsScored(),
    @SerializedName("player_profile")
    val playerProfile: PlayerProfile? = null,
    val isArsenalPlayer: Boolean? = null,
    val team: ArsenalTeam? = null
) : TeamsListItem, Parcelable
