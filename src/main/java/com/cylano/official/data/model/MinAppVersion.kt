/*
 * Minimum version strings for each platform, mapped by Gson; an open class whose fields default to
 * empty.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

open class MinAppVersion(
    @SerializedName("id") var id: String = "",
    @SerializedName("android") var android: String = "",
    @SerializedName("ios") var ios: String = ""
)
