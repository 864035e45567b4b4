/*
 * Gson-mapped sponsor entry; since every field has a default, JSON keys that are missing keep
 * their empty string or zero.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

open class Sponsor(
    @SerializedName("name")
    var name: String = "",

    @SerializedName("image")
    var image: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("position")
    var position: Int = 0
)
