/*
 * Holds one playlist string, mapped to the "my_video_playlist" key for both Gson and
 * kotlinx.serialization; it defaults to empty.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistData(
    @SerializedName("my_video_playlist")
    @SerialName("my_video_playlist")
    val myVideoPlaylist: String? = ""
)
