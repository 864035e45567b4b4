/*
 * Ties a match id to one MatchVideo read from the "File" key.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * matchVideo may be null, but when it is not passed it starts as an empty MatchVideo.
 */
open class MatchVideos(
    var key: String="MatchVideos",
    var matchId: String="",
    @SerializedName("File")
    var matchVideo: MatchVideo? = MatchVideo(),

    )
