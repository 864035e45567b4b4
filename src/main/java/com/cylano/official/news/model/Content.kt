/*
 * Parcels one article body block field by field; createFromParcel has to read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.cylano.official.news.model

import android.os.Parcel
import android.os.Parcelable
import com.cylano.official.data.model.ContentType
import com.cylano.official.news.Row
import com.cylano.official.video.Video

/**
 * One block of an article's body, shown in position order: HTML text, a table (caption and rows of
 * cells) or an embedded video.
 */
data class Content(
    val content: String = "",
    val type: ContentType = ContentType.HTML,
    val position: Int = 0,
    val caption: String? = null,
    val rows: List<List<Row>>? = null,
    val video: Video? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // Written by enum name and read back with valueOf, so the string must name a ContentType
        // or reading throws.
        parcel.writeString(type.name)
        parcel.writeInt(position)
        parcel.writeString(caption)
        // Rows use a 0/1 presence flag, then the row count, then each row as a typed list: rows
        // [[a,b],[c]] write 1, 2, a two-cell list and a one-cell list, while null writes only 0.
        if (rows == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rows.size)
            rows.forEach { row -> parcel.writeTypedList(row) }
        }
        parcel.writeParcelable(video, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * A null content string reads back as empty, while a null caption stays null.
         */
        override fun createFromParcel(parcel: Parcel): Content = Content(
            parcel.readString().orEmpty(),
            ContentType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.createTypedArrayList(Row)!! },
            parcel.readParcelable(Video::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }
}
