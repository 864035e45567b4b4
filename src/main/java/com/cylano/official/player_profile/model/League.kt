/*
 * Pairs a league name with its year, and buildStatisticsModel looks these pairs up by competition
 * id. The Parcel holds the name and then the year, and createFromParcel reads them back in that
 * order.
 */
package com.cylano.official.player_profile.model

import android.os.Parcel
import android.os.Parcelable

data class League(
    val leagueName: String = "",
    val leagueYear: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(leagueName)
            writeString(leagueYear)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<League> {
        override fun createFromParcel(parcel: Parcel): League {
            return League(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<League?> {
            return arrayOfNulls(size)
        }
    }
}
