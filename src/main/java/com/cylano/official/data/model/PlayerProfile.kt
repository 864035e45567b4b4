/*
 * Carries one player's identity and links, serializable with kotlinx.serialization and parcelable
 * for passing between Android components.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PlayerProfile(
    val id: String,
    val image: String,
    val name: String,
    val squad_number: String,
    val url: String
) : Parcelable
