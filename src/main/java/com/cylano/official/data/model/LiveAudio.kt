/*
 * Models one live audio entry; Gson reads each field from a hyphen-prefixed JSON key such as
 * "-url" or "-title".
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, requiresSubscription included, is a String that defaults to empty, so callers must
 * interpret any flag values themselves.
 */
data class LiveAudio(
    @SerializedName("-k")
    val k: String = "",
    @SerializedName("-url")
    val url: String = "",
    @SerializedName("-call")
    val call: String = "",
    @SerializedName("-email")
    val email: String = "",
    @SerializedName("-requiresSubscription")
    val requiresSubscription: String = "",
    @SerializedName("-title")
    val title: String = "",
    @SerializedName("-eventType")
    val eventType: String = ""
)
