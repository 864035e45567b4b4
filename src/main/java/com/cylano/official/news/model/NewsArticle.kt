/*
 * Maps news articles from the API data model into an app-side NewsArticle that can be parcelled,
 * along with the videos, content blocks and galleries nested inside it.
 * ApiNewsArticle.toNewsArticle drives the conversion, calling the gallery, video, content and date
 * helpers below for each nested part. NewsArticle writes its own Parcel by hand, and its Creator
 * must read the fields back in exactly the same order. Nullable fields go through a 0/1 presence
 * marker so the reader knows whether a value follows.
 */
package com.cylano.official.news.model

import android.os.Parcel
import android.os.Parcelable
import com.cylano.official.data.model.ApiContent
import com.cylano.official.data.model.ApiGallery
import com.cylano.official.data.model.ApiNewsArticle
import com.cylano.official.data.model.ApiVideo
import com.cylano.official.data.model.CommentsInfo
import com.cylano.official.data.model.ContentType
import com.cylano.official.data.model.Reaction
import com.cylano.official.home.widgets.MatchNewsVideoWidget
import com.cylano.official.util.extensions.toDate
import com.cylano.official.util.safeRun
import com.cylano.official.video.Video
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Data class, so equality and hashCode cover every constructor property. headline is the only var
 * among them. disableAds has no default and must be passed at every construction.
 */
data class NewsArticle(
    val id: Int = 0,
    var headline: String = "",
    val description: String = "",
    val type: String = "",
    val author: String? = "",
    val thumbnailUrl: String = "",
    val mainImageUrl: String = "",
    val publishingDate: ZonedDateTime? = null,
    val video: Video? = null,
    override val date: Date = Date(),
    val content: List<Content> = listOf(),
    val galleries: List<Gallery>? = listOf(),
    val shareUrl: String? = null,
    val disableAds: Boolean,
    val commentsInfo: CommentsInfo? = null,
    val shorthandUrl: String? = null,
    val commentsCount: Int? = null,
    val reactions: List<Reaction>? = null
) : NewsListItem, MatchNewsVideoWidget.MatchNewsVideosItem, Parcelable {

    /**
     * Gives "" when shareUrl is null or blank. Otherwise it appends a fixed query string of
     * tracking parameters that ends with pageId set to this article's id, so id 42 ends in
     * "pageId=42".
     */
    val shareUrlWithTracking: String
        get() = if (shareUrl.isNullOrBlank()) "" else "$shareUrl?utm_source=arsenalapp&utm_medium=share_button&utm_campaign=news&pageId=$id"

    /**
     * The write order here is the read contract for Creator.createFromParcel. Adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(headline)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(author)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(mainImageUrl)
        // ZonedDateTime and Date go in as Serializable, and the nullable publishingDate is cast
        // back with a nullable type on read.
        parcel.writeSerializable(publishingDate)
        parcel.writeParcelable(video, flags)
        parcel.writeSerializable(date)
        // content is non-null, so only its size precedes the items. The nullable lists below add a
        // presence int before the size.
        parcel.writeInt(content.size)
        content.forEach { it.writeToParcel(parcel, flags) }
        // A null list writes a single 0. A list of two galleries writes 1, then 2, then both
        // galleries in order.
        if (galleries == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(galleries.size)
            galleries.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(shareUrl)
        // Parcel has no plain boolean writer used here, so the flag is stored as 1 or 0 and read
        // back as "!= 0".
        parcel.writeInt(if (disableAds) 1 else 0)
        if (commentsInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            commentsInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(shorthandUrl)
        // The presence marker is needed because a bare int could not tell null apart from a real
        // count.
        if (commentsCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(commentsCount)
        }
        if (reactions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reactions.size)
            reactions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<NewsArticle> {
        /**
         * Reads in the same order as writeToParcel. The "!!" reads rely on those strings having
         * been written from non-null fields, while author and the URLs may come back null. Video
         * is loaded with NewsArticle's class loader.
         */
        override fun createFromParcel(parcel: Parcel): NewsArticle = NewsArticle(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readParcelable<Video>(NewsArticle::class.java.classLoader),
            parcel.readSerializable() as Date,
            mutableListOf<Content>().apply { repeat(parcel.readInt()) { add(Content.CREATOR.createFromParcel(parcel)) } },
            if (parcel.readInt() == 0) null else mutableListOf<Gallery>().apply { repeat(parcel.readInt()) { add(Gallery.CREATOR.createFromParcel(parcel)) } },
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<CommentsInfo>().createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else mutableListOf<Reaction>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Reaction>().createFromParcel(parcel)) } }
        )

        override fun newArray(size: Int): Array<NewsArticle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsArticle> = Creator()
    }
}

/**
 * commentsCount and reactions are not set here and keep their null defaults. The thumbnail and
 * main image fall back to "" when images or the nested entry is null.
 */
fun ApiNewsArticle.toNewsArticle() =
    NewsArticle(
        id = articleId,
        headline = title,
        description = description,
        type = category,
        author = author,
        thumbnailUrl = images?.thumb?.url ?: "",
        mainImageUrl = images?.main?.url ?: "",
        publishingDate = convertPublishingDateToZdT(published),
        video = videos?.featured?.toVideo(),
        content = content.map { it.toContent() },
        galleries = galleries?.let { buildGalleriesFromApi(it.toList()) },
        shareUrl = link,
        disableAds = disableAds,
        commentsInfo = comments,
        shorthandUrl = shorthandUrl,
        date = Date(published)
    )

/**
 * The result is nullable to match publishingDate. Locale.ENGLISH lets English day and month names
 * such as "Tue, 03 Sep 2019 14:05:00 +0100" parse whatever the device language.
 */
fun convertPublishingDateToZdT(input: String) = safeRun {
    ZonedDateTime.parse(
        input,
        DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
    )
}

/**
 * Skips any API entry whose gallery or image array is null. Three entries with one null gallery
 * give two Gallery objects, and an empty image array still gives a Gallery with no images.
 */
fun buildGalleriesFromApi(apiGalleries: List<ApiGallery>): List<Gallery> {
    val galleries = mutableListOf<Gallery>()

    apiGalleries.forEach {
        it.gallery?.images?.toList()?.let { images ->
            galleries.add(
                Gallery(images = images.map { Image(it.url, it.medium, it.caption) })
            )
        }
    }

    return galleries
}

/**
 * Lowercases with Locale.ROOT so the type does not depend on device locale rules. category keeps
 * the original casing.
 */
fun ApiVideo.toVideo(live: Boolean = false) =
    Video(
        id = videoId,
        title = title,
        description = description,
        type = category.lowercase(Locale.ROOT),
        thumbnail = thumbnail,
        date = pubDate.toDate("EEE, dd MMM yyyy HH:mm:ss Z"),
        embedCode = embedCode,
        category = category,
        live = live,
        relatedVideoSearch = relatedVideoSearch,
        relatedVideoSearchQuery = relatedVideoSearchQuery
    )

fun ApiContent.toContent(live: Boolean = false) =
    when (type) {
        // HTML blocks carry only the text, type and position. TABLE blocks also copy caption and
        // rows.
        ContentType.HTML -> Content(
            content = content,
            type = ContentType.HTML,
            position = position
        )
        ContentType.TABLE ->
            Content(
                content = content,
                type = ContentType.TABLE,
                position = position,
                caption = caption,
                rows = rows
            )
        // Only this branch uses live. When video or one of its fields is null, the strings fall
        // back to "" and the date falls back to Date(0), the epoch.
        ContentType.OOYALA -> Content(
            video = Video(
                id = video?.videoId ?: "",
                title = video?.title ?: "",
                description = video?.description ?: "",
                type = video?.category?.lowercase(Locale.ROOT) ?: "",
                thumbnail = video?.thumbnail ?: "",
                date = video?.pubDate?.let {
                    it.toDate("EEE, dd MMM yyyy HH:mm:ss Z")
                } ?: Date(0),
                embedCode = video?.embedCode ?: "",
                category = video?.category ?: "",
                live = live,
                relatedVideoSearch = video?.relatedVideoSearch,
                relatedVideoSearchQuery = video?.relatedVideoSearchQuery
            ),
            type = ContentType.OOYALA,
            position = position
        )
    }
