/*
 * Pairs optional main and thumb images, marked for kotlinx.serialization, and parcels each one
 * behind an int flag: 0 for null, or 1 followed by that object's own parcel data.
 */
package com.cylano.official.data.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Images(
    var main: Main? = Main(),
    var thumb: Thumb? = Thumb()
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets createFromParcel tell a null field from a written one, so the reader must
        // check the flags in the same main-then-thumb order.
        if (main == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            main!!.writeToParcel(parcel, flags)
        }
        if (thumb == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            thumb!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {


            return Images(
                if (parcel.readInt() ==0){null}else{parcelableCreator<Main>().createFromParcel(parcel)},
                if (parcel.readInt() ==0){null}else{parcelableCreator<Thumb>().createFromParcel(parcel)})
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
