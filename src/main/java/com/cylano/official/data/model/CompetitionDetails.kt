/*
 * Holds a competition's id, name and short name as mapped by Gson.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each serialized key starts with a hyphen, so plain field names would not match.
 */
data class CompetitionDetails(
    @SerializedName("-id")
    var id: String = "",

    @SerializedName("-name")
    var name: String = "",

    @SerializedName("-shortname")
    var shortname: String = ""
)
