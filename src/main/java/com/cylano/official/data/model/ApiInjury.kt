/*
 * Holds one injury record read by Gson, with annotated JSON keys mapped to fields. Missing keys
 * leave empty strings or freshly constructed nested objects.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class ApiInjury(
    @SerializedName("-id")
    var id: String = "",
    @SerializedName("-type")
    var type: String = "",
    @SerializedName("LastUpdated")
    var lastUpdated: String = "",
    @SerializedName("InjuryDetail")
    var injuryDetail: String = "",
    @SerializedName("Player")
    var player: InjuryPlayer? = InjuryPlayer(),
    @SerializedName("LastFixture")
    var lastFixture: ApiMatch? = ApiMatch(),
    var media: Media? = Media(),
)
