/*
 * Holds one competition's player figures and writes them to a Parcel as name, year, appearances,
 * goals. createFromParcel reads them back in that same order. Both strings are non-null
 * properties, so they are never written as null and the non-null reads hold.
 */
package com.cylano.official.player_profile.model

import android.os.Parcel
import android.os.Parcelable

data class CompetitionStats(
    val leagueName: String = "",
    val year: String = "",
    val appearances: Int = 0,
    val goals: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(leagueName)
            writeString(year)
            writeInt(appearances)
            writeInt(goals)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompetitionStats> {
        override fun createFromParcel(parcel: Parcel): CompetitionStats {
            return CompetitionStats(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CompetitionStats?> {
            return arrayOfNulls(size)
        }
    }
}
