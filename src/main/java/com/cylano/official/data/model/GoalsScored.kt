/*
 * Wraps the list of goals that Gson reads from key "g" and parcels it as a count followed by each
 * goal's data, relying on Goals to read its two strings back in the order it wrote them.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoalsScored(
    @SerializedName("g") val goals: List<Goals> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count first, then each goal without a null marker
        parcel.writeInt(goals.size)
        for (goal in goals) {
            goal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GoalsScored> {
        override fun createFromParcel(parcel: Parcel): GoalsScored {
            val size = parcel.readInt()
            val list = ArrayList<Goals>(size)
            var index = 0
            // Loops exactly size times, so a zero count gives an empty list, and each pass
            // consumes one goal's two strings from the parcel.
            while (index != size) {
                list.add(Goals.CREATOR.createFromParcel(parcel))
                index++
            }
            return GoalsScored(list)
        }
        override fun newArray(size: Int): Array<GoalsScored?> = arrayOfNulls(size)
    }
}
