/*
 * Describes one alert option; Gson reads swrveAttribute from the swrve_attribute key, and the
 * others by their own names.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class AlertType(
    val title: String = "",
    val description: String = "",
    val tag: String = "",
    @SerializedName("swrve_attribute")
    val swrveAttribute: String = ""
)
