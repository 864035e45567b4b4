/*
 * Parcelable, serializable holder of one featured ApiVideo, defaulting to a fresh instance.
 */
package com.cylano.official.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Videos(
    var featured: ApiVideo? = ApiVideo(),
) : Parcelable
