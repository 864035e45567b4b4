/*
 * Holds a reduced news article that can travel in a Bundle, with hand-written Parcelable support.
 * writeToParcel and the Parcel constructor must handle fields in the same order: id, title,
 * author, comments info, image URL, publish time. An int presence flag goes before the nested
 * comments info and the epoch time.
 */
package com.cylano.official.sports_talk

import android.os.Parcel
import android.os.Parcelable
import com.cylano.official.data.model.CommentsInfo
import kotlinx.parcelize.parcelableCreator

/**
 * Helper model from [NewsArticle] to be passed as bundle
 */
data class NewsArticleLight(
    val id: Int,
    val title: String,
    val author: String?,
    val commentsInfo: CommentsInfo? = null,
    val mainImageUrl: String,
    val epochMs: Long?,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; title and mainImageUrl come from non-null
     * properties, so the !! holds for data written by this class.
     */
    constructor(parcel: android.os.Parcel) : this(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        author = parcel.readString(),
        // Nullable values are preceded by a presence flag (0 = null)
        commentsInfo = if (parcel.readInt() == 0) null else parcelableCreator<CommentsInfo>().createFromParcel(parcel),
        mainImageUrl = parcel.readString()!!,
        epochMs = if (parcel.readInt() == 0) null else parcel.readLong(),
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // writeString stores null by itself, so author needs no presence flag, unlike commentsInfo
        // and epochMs.
        parcel.writeString(author)
        if (commentsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no class name, so the reader rebuilds it
            // with CommentsInfo's own creator.
            commentsInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(mainImageUrl)
        if (epochMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, epochMs = 1000 writes 1 and then 1000; a null writes only 0, and the
            // reader then skips readLong.
            parcel.writeLong(epochMs)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android finds this static field, made a real Java field by JvmField, to rebuild
         * instances from a Parcel.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<NewsArticleLight> {
            override fun createFromParcel(parcel: android.os.Parcel): NewsArticleLight = NewsArticleLight(parcel)
            override fun newArray(size: Int): Array<NewsArticleLight?> = arrayOfNulls(size)
        }
    }
}
