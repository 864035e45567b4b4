/*
 * Parcels an image as three strings, url, medium and caption, read back in the same order; a null
 * string in the parcel reads back as empty.
 */
package com.cylano.official.news.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One photo of an article's gallery: full-size url, medium-size url and its caption.
 */
data class Image(
    val url: String = "",
    val medium: String = "",
    val caption: String = ""
) : Parcelable {

    /**
     * Any change to this order needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(medium)
        parcel.writeString(caption)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image =
            Image(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
