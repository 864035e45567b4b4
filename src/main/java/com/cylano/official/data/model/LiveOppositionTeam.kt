/*
 * Holds an opposition team's name, on-pitch players and substitutes. Gson fills it from the keys
 * "-name", "otp" and "sub", and it is passed between Android components as a Parcelable written
 * and read in one fixed field order.
 */
package com.cylano.official.data.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Opposition team containing players on pitch and substitutes
 */
data class LiveOppositionTeam(
    @SerializedName("-name")
    val name: String = "",

    @SerializedName("otp")
    val onThePitch: OnThePitch = OnThePitch(),

    @SerializedName("sub")
    val subs: Subs = Subs()
) : Parcelable {

    /**
     * Both nested values are non-null, so each is written through its own writeToParcel with no
     * presence flag in front of it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        onThePitch.writeToParcel(parcel, flags)
        subs.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveOppositionTeam> {
        /**
         * The reads must mirror writeToParcel's order: the name string first, then the on-pitch
         * block, then the substitutes.
         */
        override fun createFromParcel(parcel: Parcel): LiveOppositionTeam = LiveOppositionTeam(
            parcel.readString()!!,
            parcelableCreator<OnThePitch>().createFromParcel(parcel),
            parcelableCreator<Subs>().createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<LiveOppositionTeam?> = arrayOfNulls(size)
    }
}
