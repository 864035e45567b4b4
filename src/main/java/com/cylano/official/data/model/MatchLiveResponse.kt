/*
 * Wraps one MatchLive read from the JSON key "ml", defaulting to an empty instance.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class MatchLiveResponse(
    @SerializedName("ml")
    val matchLive: MatchLive = MatchLive()
)
