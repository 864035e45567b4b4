/*
 * Holds one team's row in a league standings table, keeping every statistic as a nullable string.
 * Gson reads it from JSON keys that begin with a hyphen, and kotlinx serialization can also handle
 * it. It can be passed between Android components as a Parcelable. writeToParcel writes the
 * fifteen fields in constructor order, and CREATOR reads them back by position in that same order.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LeagueTeamPoints(
    @SerializedName("-against") val against: String? = "",
    @SerializedName("-crest") val crest: String? = "",
    @SerializedName("-drawn") val drawn: String? = "",
    @SerializedName("-for") val fr: String? = "",
    @SerializedName("-goalDifference") val goalDifference: String? = "",
    @SerializedName("-lost") val lost: String? = "",
    @SerializedName("-name") val name: String? = "",
    @SerializedName("-played") val played: String? = "",
    @SerializedName("-points") val points: String? = "",
    @SerializedName("-rank") val rank: String? = "",
    @SerializedName("-shortName") val shortName: String? = "",
    @SerializedName("-teamId") val teamId: String? = "",
    @SerializedName("-won") val won: String? = "",
    @SerializedName("-lastRank") val lastRank: String? = null,
    @SerializedName("-rankStatus") val rankStatus: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * writeString accepts null and readString returns it, so null fields such as lastRank come
     * back as null, not as empty strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(against)
        parcel.writeString(crest)
        parcel.writeString(drawn)
        parcel.writeString(fr)
        parcel.writeString(goalDifference)
        parcel.writeString(lost)
        parcel.writeString(name)
        parcel.writeString(played)
        parcel.writeString(points)
        parcel.writeString(rank)
        parcel.writeString(shortName)
        parcel.writeString(teamId)
        parcel.writeString(won)
        parcel.writeString(lastRank)
        parcel.writeString(rankStatus)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeagueTeamPoints> {
            // Arguments are matched by position only, so any added, removed or reordered field
            // must change both here and writeToParcel.
            override fun createFromParcel(parcel: Parcel) = LeagueTeamPoints(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<LeagueTeamPoints>(size)
        }
    }
}
