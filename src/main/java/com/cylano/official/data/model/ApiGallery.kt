/*
 * Holds one nullable ApiImageGallery so it can be serialized with kotlinx.serialization and passed
 * through Android Parcels, with writeToParcel and CREATOR kept as mirror images.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class ApiGallery(
    var gallery: ApiImageGallery?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeTypedObject writes a presence flag before the object, so a null gallery is
            // stored as null rather than failing.
            writeTypedObject(gallery, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiGallery> = object : Parcelable.Creator<ApiGallery> {
            override fun createFromParcel(parcel: Parcel): ApiGallery {
                // readTypedObject reads that flag back, so a null gallery is restored as null.
                return ApiGallery(parcel.readTypedObject(ApiImageGallery.CREATOR))
            }

            override fun newArray(size: Int): Array<ApiGallery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
