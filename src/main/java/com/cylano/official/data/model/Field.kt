/*
 * A mutable record describing one field; every property defaults to an empty string or false.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Can travel in Android bundles and through kotlinx serialization.
 */
@Parcelize
@Serializable
data class Field(
    var label: String = "",
    var name: String = "",
    var type: String = "",
    var defaultValue: String = "",
    var required: Boolean = false,
    var groupName: String = ""
): Parcelable
