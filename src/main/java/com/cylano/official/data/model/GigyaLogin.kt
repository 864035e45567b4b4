/*
 * Holds the parsed reply of a login call as one immutable Gson-mapped value, covering call status,
 * account timestamps and flags, nested profile, data and session objects, and error details.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it, and JSON keys that are absent keep their empty, zero or false values. Only UID and
 * my_video_playlist have explicit JSON names.
 */
data class GigyaLogin(
    val callId: String = "",
    val apiVersion: Int = 0,
    val statusCode: Int = 0,
    val statusReason: String = "",
    val time: String = "",
    val registeredTimestamp: Long = 0,
    @SerializedName("UID") val uId: String = "",
    val created: String = "",
    val createdTimestamp: Long = 0,
    val isActive: Boolean = false,
    val isRegistered: Boolean = false,
    val isVerified: Boolean = false,
    val lastLogin: String = "",
    val lastLoginTimestamp: Long = 0,
    val lastUpdated: String = "",
    val lastUpdatedTimestamp: Long = 0,
    val loginProvider: String = "",
    val oldestDataUpdated: String = "",
    val oldestDataUpdatedTimestamp: Long = 0,
    val profile: GigyaProfile = GigyaProfile(),
    val data: GigyaData = GigyaData(),
    val registered: String = "",
    val socialProviders: String = "",
    val newUser: Boolean = false,
    val sessionInfo: GigyaSessionInfo = GigyaSessionInfo(),
    val errorCode: Int = 0,
    val errorDetails: String = "",
    @SerializedName("my_video_playlist")
    val my_video_playlist: String = ""
)
