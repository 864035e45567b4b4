/*
 * Top-level wrapper whose "LiveAudio" key holds exactly one LiveAudio entry.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class LiveAudioResponse(
    @SerializedName("LiveAudio")
    val liveAudio: LiveAudio = LiveAudio()
)
