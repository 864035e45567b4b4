/*
 * Gson wrapper for the "LiveVideo" JSON key; it defaults to an empty LiveVideo.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class LiveVideoResponse (
    @SerializedName("LiveVideo")
    val liveVideo: LiveVideo = LiveVideo()
)
