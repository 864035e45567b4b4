/*
 * Wraps a nullable list of TeamCategories, parcelable and serializable, defaulting to null.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Ts(
  @SerializedName(value = "td") val teamCategories: List<TeamCategories>? = null
) : Parcelable
