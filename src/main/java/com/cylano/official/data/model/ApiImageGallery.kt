/*
 * Lets a serializable list of images travel through an Android Parcel. writeToParcel writes the
 * image count and then each image's own parcel data. CREATOR reads them back in that same order,
 * so both sides must change together.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ApiImageGallery(
    var images: List<ApiImage>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(images.size)

        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiImageGallery> =
            object : Parcelable.Creator<ApiImageGallery> {
                override fun createFromParcel(parcel: Parcel): ApiImageGallery {
                    // Reads the count written first, then rebuilds that many images through
                    // ApiImage's CREATOR. A count of 0 yields an empty gallery.
                    val count = parcel.readInt()
                    val images: MutableList<ApiImage> = ArrayList(count)
                    for (i in 0 until count) {
                        images.add(ApiImage.CREATOR.createFromParcel(parcel))
                    }
                    return ApiImageGallery(images)
                }

                override fun newArray(size: Int): Array<ApiImageGallery?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
