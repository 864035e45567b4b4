/*
 * Holds the list of match video files read from the "files" key.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

open class MatchVideo(
    var key: String="MatchVideo",
    @SerializedName("files")
    var videos: List<ApiVideo> = listOf(),

    )
