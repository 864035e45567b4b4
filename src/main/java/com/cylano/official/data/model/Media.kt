/*
 * Gson model for a media item whose JSON keys begin with a hyphen; fields absent from the JSON
 * keep their empty-string defaults.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("-url")
    var url: String = "",

    @SerializedName("-thumbnailurl")
    var thumbnailurl: String = "",

    @SerializedName("-medium")
    var medium: String = "",

    @SerializedName("-listingImage")
    var listingImage: String? = ""
)
