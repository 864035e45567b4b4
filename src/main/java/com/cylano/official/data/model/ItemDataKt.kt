/*
 * Converts an ItemData feed item into a Video for display. Text, thumbnail and entry id come from
 * its nested data, and category is left empty. toVideo calls toDuration for the length and
 * getAccessType for the access tier.
 */
package com.cylano.official.data.model

import com.cylano.official.util.extensions.toDate
import com.cylano.official.video.Video
import com.cylano.official.video.VideoDisplayType
import com.cylano.official.video.showAds
import java.util.concurrent.TimeUnit

/**
 * The thumbnail URL gets "/width/900" appended, and createdAt is parsed with the given date
 * pattern.
 */
fun ItemData.toVideo(
    playlistTitle: String?,
    pagingData: PagingData?,
    feedId: String? = "",
    playlist: Playlist? = null,
    shareUrl: String,
    displayType: VideoDisplayType?,
    relatedPlaylists: List<RelatedPlaylists>?,
    addedToPlaylist: Boolean
) = Video(
    id = id,
    title = metaData.title,
    description = metaData.body ?: "",
    thumbnail = mediaData.thumbnailUrl + "/width/900",
    embedCode = mediaData.entryId,
    date = publicationData.createdAt.toDate("yyyy-MM-dd'T'HH:mm:ss"),
    category = "",
    duration = metaData.videoDuration.toDuration(),
    feedId = feedId,
    playlist = playlist,
    itemData = this,
    pagingData = pagingData,
    addedToSavedPlaylist = addedToPlaylist,
    playlistTitle = playlistTitle,
    shareUrl = shareUrl,
    displayType = displayType,
    showAds = metaData.showAds(),
    relatedPlaylists = relatedPlaylists,
    videoAccessType = getAccessType(metaData.group)
)

/**
 * For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 125 gives
 * "02:05".
 */
fun Int.toDuration(): String {
    val hours = TimeUnit.SECONDS.toHours(this.toLong())
    val minutes = this % 3600 / 60
    val seconds = this % 60
    // The hour field is shown only when at least one full hour exists.
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else String.format("%02d:%02d", minutes, seconds)
}

/**
 * Matching ignores case; null or any other text falls back to ALL.
 */
fun getAccessType(groupString: String?): VideoAccessType {
    val group = groupString?.lowercase()
    return when {
        group == "Member".lowercase() -> VideoAccessType.PAID_MEMBER
        group == "Digital member".lowercase() || group == "DM".lowercase() -> VideoAccessType.DIGITAL_MEMBER
        else -> VideoAccessType.ALL
    }
}
