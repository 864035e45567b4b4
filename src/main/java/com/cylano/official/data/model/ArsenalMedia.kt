/*
 * Describes a media entry that Gson maps from the JSON keys named in SerializedName and that can
 * also be passed in a Parcel or by Java serialization. CREATOR reads four strings back in the
 * order writeToParcel writes them.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ArsenalMedia(
    @SerializedName("-url") var url: String = "",
    @SerializedName("-thumbnailurl") var thumbnailurl: String = "",
    @SerializedName("-medium") var medium: String = "",
    @SerializedName("-listingImage") var listingImage: String? = "",
) : Serializable, Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArsenalMedia> {
            override fun createFromParcel(parcel: Parcel): ArsenalMedia {
                // The first three reads are asserted non-null to fit their non-null types; only
                // listingImage may come back null.
                return ArsenalMedia(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ArsenalMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.url)
        parcel.writeString(this.thumbnailurl)
        parcel.writeString(this.medium)
        parcel.writeString(this.listingImage)
    }
}
