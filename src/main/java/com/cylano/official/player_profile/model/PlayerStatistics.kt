/*
 * Groups a player's competition rows with overall appearance and goal totals and carries them
 * between screens as a Parcelable. The Parcel holds the competition count, then each competition's
 * own fields, then the two totals, so reading and writing must stay in step.
 */
package com.cylano.official.player_profile.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PlayerStatistics(
    var competitions: List<CompetitionStats> = listOf(),
    var totalAppearances: Int = 0,
    var totalGoals: Int = 0
) : Parcelable {

    /**
     * An empty list writes a count of 0 and no items, then the totals.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(competitions.size)
            competitions.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeInt(totalAppearances)
            writeInt(totalGoals)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerStatistics> {
        override fun createFromParcel(parcel: Parcel): PlayerStatistics {
            // Competitions are written as a count followed by each item
            val size = parcel.readInt()
            val competitions = ArrayList<CompetitionStats>(size)
            repeat(size) {
                competitions.add(CompetitionStats.createFromParcel(parcel))
            }
            // Read only after all items, matching where writeToParcel put them.
            val totalAppearances = parcel.readInt()
            val totalGoals = parcel.readInt()
            return PlayerStatistics(competitions, totalAppearances, totalGoals)
        }

        override fun newArray(size: Int): Array<PlayerStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
