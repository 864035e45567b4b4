/*
 * Holds a member's profile record for Gson to read from or write to JSON. Snake_case keys map to
 * Kotlin names through SerializedName, and a nested object carries the email subscription flags.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * teamPreference defaults to lowercase "all", and only the waiting-list position and secondary
 * email default to null, so their absence differs from an empty value.
 */
data class GigyaData(
    @SerializedName("member_no") val memberNumber: String = "",
    @SerializedName("membership_expiry") val memberExpiry: String = "",
    @SerializedName("member_created") val memberCreated: String = "",
    @SerializedName("membership_tier") val memberTier: String = "",
    val terms: Boolean = false,
    val postcode: String = "",
    @SerializedName("email_subscriptions") val emailSubscriptions: GigyaEmailSubscriptions = GigyaEmailSubscriptions(),
    val source: String = "",
    @SerializedName("membership_type") val membershipType: String = "",
    val adobeprefcenterguid: String = "",
    @SerializedName("my_video_playlist") val myVideoPlaylist: String = "",
    @SerializedName("team_preference") val teamPreference: String = "ALL".lowercase(),
    @SerializedName("favourite_player") val favoritePlayerId: String = "",
    @SerializedName("membership_hide_points") val membershipHidePoints: Boolean = false,
    @SerializedName("tm_waiting_list_position") val ticketMasterWaitingListPosition: Int? = null,
    @SerializedName("secondary_email") val secondaryEmail: String? = null
)
