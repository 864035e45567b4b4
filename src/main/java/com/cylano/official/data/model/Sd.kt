/*
 * Carries an optional id and name, which Gson fills from the JSON keys "-id" and "-name", and can
 * be passed between Android components as a Parcelable.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Sd(
    @SerializedName("-id") val id: String? = null,
    @SerializedName("-name") val name: String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sd> {
            // Reads id then name, the order writeToParcel writes them; reordering either side
            // swaps the fields.
            override fun createFromParcel(source: Parcel): Sd = Sd(source.readString(), source.readString())
            override fun newArray(size: Int): Array<Sd?> = arrayOfNulls(size)
        }
    }
}
