/*
 * Carries one api content item (a typed content string with an optional video, a grid of Row cells
 * and a caption) and makes it Parcelable. The raw type string is stored as delivered and converted
 * to ContentType each time type is read. writeToParcel and CREATOR must stay in lockstep, because
 * fields are read back purely by their order in the stream.
 */
package com.cylano.official.data.model

import android.os.Parcel
import android.os.Parcelable
import com.cylano.official.news.Row
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class ApiContent (
    var content: String = "",
    var position: Int = 0,
    var video: ApiVideo? = ApiVideo(),
    var rows: List<List<Row>>? = null,
    var caption: String? = null,
    // raw type name as delivered by the api; exposed through [type]
    @SerializedName("type")
    private var typeDescription: String = ContentType.HTML.name


) : Parcelable {
    /**
     * Parsed on every read, so a name outside ContentType makes valueOf throw, and Locale.ROOT
     * keeps the uppercasing independent of the device locale.
     */
    var type: ContentType
        get() = ContentType.valueOf(typeDescription.uppercase(Locale.ROOT))
        set(newValue) {
            typeDescription = newValue.name
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)= parcel.run {
        writeString(content)
        writeInt(position)
        writeParcelable(video, flags)
        // write rows
        if (rows == null)
            // The 0/1 flag keeps null apart from an empty list: [] writes 1 then 0. For
            // [[a,b],[c]] the stream is 1, 2, 2, a, b, 1, c.
            writeInt(0)
        else {
            writeInt(1)
            writeInt(rows!!.count())
            for (row in rows!!) {
                writeInt(row.count())
                for (cell in row) {
                    // Cells are written without a class header, so the reader must build them with
                    // Row.CREATOR directly.
                    cell.writeToParcel(this, flags)
                }
            }
        }
        writeString(caption)
        writeString(typeDescription)
     }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiContent> = object : Parcelable.Creator<ApiContent> {
            override fun createFromParcel(parcel: Parcel) : ApiContent = parcel.run {
                // Arguments are positional and are read in exactly the write order, and the !!
                // reads throw if a null string arrives.
                ApiContent(
                        readString()!!,
                        readInt(),
                        readParcelable(ApiContent::class.java.classLoader),
                        // read rows
                        if (readInt() == 0)
                            null
                        else {
                            val rowCount = readInt()
                            val rows = ArrayList<ArrayList<Row>>(rowCount)
                            (0 until rowCount).forEach { _ ->
                                run {
                                    val cellCount = readInt()
                                    val row = ArrayList<Row>(cellCount)
                                    (0 until cellCount).forEach { _ ->
                                        row.add(Row.CREATOR.createFromParcel(this))
                                    }
                                    rows.add(row)
                                }
                            }
                            rows
                        },
                        readString(),
                        readString()!!
                )
            }
            override fun newArray(size: Int): Array<ApiContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
