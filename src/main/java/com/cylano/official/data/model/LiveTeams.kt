/*
 * Pairs the Arsenal side ("ars") with the opposition side ("opp"). It parcels them by writing each
 * team's own fields one after the other, Arsenal first, with no length or presence markers between
 * them.
 */
package com.cylano.official.data.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Live teams containing both Arsenal and opposition team data
 */
data class LiveTeams(
    @SerializedName("ars")
    val arsenal: LiveArsenalTeam = LiveArsenalTeam(),

    @SerializedName("opp")
    val opposition: LiveOppositionTeam = LiveOppositionTeam()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        arsenal.writeToParcel(parcel, flags)
        opposition.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveTeams> {
        /**
         * Reading restores Arsenal first because writeToParcel wrote it first. Swapping the two
         * calls would read opposition bytes as Arsenal fields.
         */
        override fun createFromParcel(parcel: Parcel): LiveTeams = LiveTeams(
            parcelableCreator<LiveArsenalTeam>().createFromParcel(parcel),
            LiveOppositionTeam.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<LiveTeams?> = arrayOfNulls(size)
    }
}
