/*
 * Holds one entry of an account menu read by Gson; entries nest into a tree because children holds
 * further entries of the same type.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin adds a no-argument constructor and a key missing from
 * the JSON keeps its default; weight is kept as text.
 */
open class AccountMenuItem(
    @SerializedName("id") var id: String = "",
    @SerializedName("type") var type: Int = 6,
    @SerializedName("title") var title: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("link_type") var link_type: String = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("parent") var parent: String = "",
    @SerializedName("weight") var weight: String = "",
    @SerializedName("children") var children: List<AccountMenuItem> = emptyList(),
    @SerializedName("swrveEvent") var swrveEvent: String = ""
)
