/*
 * Lists the three squads, marked for kotlinx serialization and made Parcelable by constant name.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
enum class ArsenalTeam: Parcelable {
    MEN, WOMEN, ACADEMY;

    override fun describeContents() = 0

    /**
     * Only the constant's name is written, and createFromParcel turns it back with valueOf. That
     * call throws IllegalArgumentException for an unknown name, so renaming a constant breaks
     * reading parcels written before the rename.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<ArsenalTeam> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ArsenalTeam>(size)
    }

}
