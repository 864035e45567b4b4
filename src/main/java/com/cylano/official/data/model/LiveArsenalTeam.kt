/*
 * Groups a team name with its on-the-pitch and substitute groupings, which Gson maps from keys
 * "-name", "otp" and "sub". Parcelable lets Android components pass it as one value.
 */
package com.cylano.official.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveArsenalTeam(
    @SerializedName("-name")
    val name: String = "",
    @SerializedName("otp")
    val onThePitch: OnThePitch = OnThePitch(),
    @SerializedName("sub")
    val subs: Subs = Subs()
) : Parcelable
