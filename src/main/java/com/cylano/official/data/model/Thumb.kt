/*
 * Mutable thumbnail record of url, medium, title and description, parcelable and serializable,
 * each field defaulting to an empty string.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Thumb(
    var url: String = "",
    var medium: String = "",
    var title: String = "",
    var description: String = ""
) : Parcelable
