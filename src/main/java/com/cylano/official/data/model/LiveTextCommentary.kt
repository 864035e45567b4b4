/*
 * Holds a list of LiveText entries, which Gson reads from the JSON key "t", and passes them
 * between Android components as a Parcelable. The parcel stores a count first and then each entry
 * in its own encoding.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveTextCommentary(

        @SerializedName("t")
        val liveText: List<LiveText> = listOf()


): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) =
            with(parcel) {
                // The count must be written first, because createFromParcel reads it to know how
                // many LiveText records follow.
                writeInt(liveText.size)
                liveText.forEachIndexed(action = { _, item ->
                    item.writeToParcel(this, flags)

                })
            }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveTextCommentary> {
            override fun createFromParcel(parcel: Parcel): LiveTextCommentary {
                val tracksSize = parcel.readInt()
                val tracksList = mutableListOf<LiveText>()
                for (i in 0 until tracksSize) {
                    // Each record is read back in write order by LiveText's own creator; for
                    // example, a count of 2 reads two records in sequence.
                    tracksList.add(LiveText.CREATOR.createFromParcel(parcel))
                }
                return LiveTextCommentary(tracksList)
            }

            override fun newArray(size: Int) = arrayOfNulls<LiveTextCommentary>(size)
        }
    }

}
