/*
 * Holds one category name, read from the JSON key "-name", and is Parcelable so it can be passed
 * between Android components.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TeamCategories(
    @SerializedName("-name")
    val name: String? = null
) : Parcelable
