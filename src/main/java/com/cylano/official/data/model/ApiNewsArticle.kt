/*
 * Holds one news article as parsed from JSON, using Gson field names and kotlinx serialization,
 * and lets it travel through an Android Parcel. writeToParcel writes the fields in a fixed order
 * and puts an int flag before each nullable nested object and before the gallery list.
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 */
package com.cylano.official.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

const val newsResponseKey = "NewsResponse"

@Serializable
data class ApiNewsArticle(
    @SerializedName("article_id") var articleId: Int = 0,
    val author: String?,
    val category: String = "",
    val content: List<ApiContent>,
    val description: String,
    val images: Images?,
    val link: String,
    val modified: String,
    val published: String,
    val title: String,
    val comments: CommentsInfo? = null,
    val type: String,
    val videos: Videos?,
    var galleries: List<ApiGallery>? = emptyList(),
    @SerializedName("disable_adverts") val disableAds: Boolean = false,
    @SerializedName("shorthand_url") val shorthandUrl: String? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(articleId)
        parcel.writeString(author)
        parcel.writeString(category)
        // The count goes first so the reader can rebuild the list; three contents become the int 3
        // followed by three ApiContent records.
        parcel.writeInt(content.size)
        content.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(description)
        // A flag of 1 means an Images record follows, and 0 means nothing follows; the reader
        // checks readInt() == 0.
        val imagesExists = images != null
        parcel.writeInt(if (imagesExists) 1 else 0)
        if (imagesExists) images!!.writeToParcel(parcel, flags)
        parcel.writeString(link)
        parcel.writeString(modified)
        parcel.writeString(published)
        parcel.writeString(title)
        val commentsExists = comments != null
        parcel.writeInt(if (commentsExists) 1 else 0)
        if (commentsExists) comments!!.writeToParcel(parcel, flags)
        parcel.writeString(type)
        val videoExists = videos != null
        parcel.writeInt(if (videoExists) 1 else 0)
        if (videoExists) videos!!.writeToParcel(parcel, flags)
        // The gallery list keeps null apart from empty: null writes 0, and an empty list writes 1
        // and then a size of 0.
        parcel.writeInt(if (galleries != null) 1 else 0)
        galleries?.let () {
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags); }
        }
        // The Boolean is stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (disableAds) 1 else 0)
        parcel.writeString(shorthandUrl)
    }
    // Returns 0 because no file descriptors are written.
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ApiNewsArticle>
    {
        // Reads the fields in the same order writeToParcel writes them;
        // nullable nested objects and the gallery list are preceded by a presence flag
        override fun createFromParcel(parcel: Parcel): ApiNewsArticle
        {
            // Each !! asserts that a non-null field comes back present; these fields are always
            // written from non-null Strings.
            return ApiNewsArticle(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                List(parcel.readInt()) { ApiContent.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<CommentsInfo>().createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Videos>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { ApiGallery.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ApiNewsArticle?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField val CREATOR: Parcelable.Creator<ApiNewsArticle> = Creator()
    }
}
