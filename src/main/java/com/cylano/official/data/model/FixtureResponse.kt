/*
 * Wraps the "fd" destination; the unannotated key uses its own name and a fixed default.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class FixtureResponse(

    var key: String = "FixtureResponse",

    @SerializedName("fd")
    var fixtureDestination: FixtureDestination? = FixtureDestination()
)
