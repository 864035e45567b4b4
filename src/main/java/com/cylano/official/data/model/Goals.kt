/*
 * Holds one goal's minute and kind strings, read by Gson from the "-m" and "-k" keys, and writes
 * both to a Parcel as two plain strings.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Goals(
    @SerializedName("-m") val minutes: String = "",
    @SerializedName("-k") val kind: String = ""
) : Parcelable {

    val isOwnGoal: Boolean get() = kind == "og"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minutes)
        parcel.writeString(kind)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Goals> {
        /**
         * Reads the two strings back in write order; a null string fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel): Goals = Goals(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Goals?> = arrayOfNulls(size)
    }
}
