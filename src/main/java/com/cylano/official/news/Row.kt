package com.cylano.official.news

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One cell of a table in an article: its text and its type ("header" cells are shown bold).
 */
@Serializable
data class Row(
    val value: String = "",
    val type: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Row> {
        override fun createFromParcel(parcel: Parcel): Row = Row(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<Row?> = arrayOfNulls(size)
    }
}
