package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Reaction(
    val type: String,
    val count: Int,
    @SerializedName("users")
    val zalveNiaUsers: List<ZalveNiaUser>
) : Parcelable {

    // Second ":"-separated part of the type, falling back to a thumbs-up emoji
    @IgnoredOnParcel
    val emojiCode: String
        get() = type.split(":").getOrNull(1) ?: "👍"
}
