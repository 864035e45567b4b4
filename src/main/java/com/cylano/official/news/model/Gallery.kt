/*
 * Parcels a gallery as one typed list of images; reading rebuilds each entry through Image's
 * CREATOR, so Image's own write and read order set the layout of every entry.
 */
package com.cylano.official.news.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An article's photo gallery, handed to GalleryActivity as a parcel.
 */
data class Gallery(
    val images: List<Image> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(images)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Gallery> {
        override fun createFromParcel(parcel: Parcel): Gallery = Gallery(parcel.createTypedArrayList(Image)!!)

        override fun newArray(size: Int): Array<Gallery?> = arrayOfNulls(size)
    }
}
