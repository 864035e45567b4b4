/*
 * Describes an image by url, medium and caption strings, each defaulting to empty, for
 * kotlinx.serialization and Android Parcel transport. writeToParcel writes the three strings in a
 * fixed order, and CREATOR reads them back by position in that same order.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class ApiImage(
    var url: String = "",
    var medium: String = "",
    var caption: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // This write order must match createFromParcel, because swapping two writes would
            // silently swap the fields on the reading side.
            writeString(url)
            writeString(medium)
            writeString(caption)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiImage> = object : Parcelable.Creator<ApiImage> {
            // The non-null assertions depend on writeToParcel having written three non-null
            // Strings, and a null read here throws.
            override fun createFromParcel(source: Parcel): ApiImage = ApiImage(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<ApiImage?> = arrayOfNulls(size)
        }
    }
}
