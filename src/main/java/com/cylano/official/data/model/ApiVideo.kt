package com.cylano.official.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A video as the club's feeds embed it in articles and match video lists.
 */
@Serializable
@Parcelize
data class ApiVideo(
    val videoId: String = "",
    val title: String = "",
    val description: String = "",
    val thumbnail: String = "",
    val category: String = "",
    val pubDate: String = "",
    val embedCode: String = "",
    val relatedVideoSearch: String? = "",
    val relatedVideoSearchQuery: String? = "",
    // The feed's kind of video ("Short Highlights", "Press conference", ...), read by the match summary.
    val videoType: String = "",
) : Parcelable
