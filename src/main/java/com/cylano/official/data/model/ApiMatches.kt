package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class ApiMatches(
    @SerializedName("f")
    var apiMatches: List<ApiMatch> = emptyList(),
)
