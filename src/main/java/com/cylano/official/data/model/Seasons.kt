/*
 * Holds an optional list of Sd entries that can cross Android component boundaries as a Parcelable
 * and also be handled by kotlinx.serialization. writeToParcel writes a presence flag, then the
 * count, then each item's own data. Creator reads these back in exactly that order and hands each
 * item to Sd.CREATOR, so both sides must change together.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Seasons(
    val sd: List<Sd>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Seasons> = Creator()
    }

    class Creator : Parcelable.Creator<Seasons> {
        override fun createFromParcel(source: Parcel): Seasons {
            // A leading 0 marks a null list
            if (source.readInt() == 0) {
                return Seasons(null)
            }
            val sd = mutableListOf<Sd>()
            val size = source.readInt()
            // A written count of 0 rebuilds an empty list rather than null, so empty and null
            // lists stay distinct after a round trip.
            if (size > 0) {
                repeat(size) {
                    sd.add(Sd.CREATOR.createFromParcel(source))
                }
            }
            return Seasons(sd)
        }

        override fun newArray(size: Int) = arrayOfNulls<Seasons>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = sd
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

}
