package com.cylano.official.news.model

import com.cylano.official.data.model.ApiContent
import com.cylano.official.data.model.ApiGallery
import com.cylano.official.data.model.ApiNewsArticle
import com.cylano.official.data.model.ApiVideo
import com.cylano.official.data.model.ContentType
import com.cylano.official.util.extensions.toDate
import com.cylano.official.util.safeRun
import com.cylano.official.video.Video
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Maps an API article to the model. Missing thumb or main images become empty strings, not null.
 */
fun ApiNewsArticle.toNewsArticle() =
    NewsArticle(
        id = articleId,
        title = title,
        description = description,
        category = category,
        author = author,
        thumbUrl = images?.thumb?.url ?: "",
        mainImageUrl = images?.main?.url ?: "",
        publishingDate = convertPublishingDateToZdT(published),
        videos = videos?.featured?.toVideo(),
        content = content.map { it.toContent() },
        galleries = galleries?.let { buildGalleriesFromApi(it.toList()) },
        link = link,
        disableAds = disableAds,
        comments = comments,
        shortUrl = shorthandUrl,
        date = Date(published)
    )

/**
 * Parses RFC 1123-style text such as "Sat, 04 May 2019 15:00:00 +0100". Locale.ENGLISH lets the
 * day and month names parse whatever the device locale is.
 */
fun convertPublishingDateToZdT(input: String) = safeRun {
    ZonedDateTime.parse(
        input,
        DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
    )
}

/**
 * Skips entries whose gallery or image list is null, so the result can be shorter than the input.
 * Empty input gives an empty list.
 */
fun buildGalleriesFromApi(apiGalleries: List<ApiGallery>): List<Gallery> {
    val galleries = mutableListOf<Gallery>()

    apiGalleries.forEach {
        it.gallery?.images?.toList()?.let { images ->
            galleries.add(
                Gallery(imageList = images.map { Image(it.url, it.medium, it.caption) })
            )
        }
    }

    return galleries
}

/**
 * Lowercases with Locale.ROOT so the category does not depend on device locale rules. fullCategory
 * keeps the original casing.
 */
fun ApiVideo.toVideo(live: Boolean = false) =
    Video(
        id = videoId,
        title = title,
        description = description,
        category = category.lowercase(Locale.ROOT),
        thumbnailUrl = thumbnail,
        creationDate = pubDate.toDate("EEE, dd MMM yyyy HH:mm:ss Z"),
        playCode = embedCode,
        fullCategory = category,
        isLive = live,
        relatedVideoSearch = relatedVideoSearch,
        relatedVideoSearchQuery = relatedVideoSearchQuery
    )

/**
 * Only the OOYALA branch reads live. This when is an expression, so a new ContentType constant
 * needs a branch here before it compiles.
 */
fun ApiContent.toContent(live: Boolean = false) =
    when (type) {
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
        // A null video still yields a Video, with empty strings and creation date Date(0), the
        // epoch.
        ContentType.OOYALA -> Content(
            video = Video(
                id = video?.videoId ?: "",
                title = video?.title ?: "",
                description = video?.description ?: "",
                category = video?.category?.lowercase(Locale.ROOT) ?: "",
                thumbnailUrl = video?.thumbnail ?: "",
                creationDate = video?.pubDate?.let {
                    it.toDate("EEE, dd MMM yyyy HH:mm:ss Z")
                } ?: Date(0),
                playCode = video?.embedCode ?: "",
                fullCategory = video?.category ?: "",
                isLive = live,
                relatedVideoSearch = video?.relatedVideoSearch,
                relatedVideoSearchQuery = video?.relatedVideoSearchQuery
            ),
            type = ContentType.OOYALA,
            position = position
        )
    }
