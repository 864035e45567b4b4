package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

// ── Gigya Registration response ───────────────────────────────────
data class GigyaRegister(
    val sessionInfo: GigyaSessionInfo = GigyaSessionInfo(),
    @SerializedName("UID") val uId: String = "",
    @SerializedName("UIDSignature") val uIdSignature: String = "",
    val signatureTimestamp: String = "",
    val loginProvider: String = "",
    val isRegistered: Boolean = false,
    val registeredTimestamp: Long = 0L,
    val registered: String = "",
    val isActive: Boolean = false,
    val isVerified: Boolean = false,
    val verifiedTimestamp: Long = 0L,
    val verified: String = "",
    val socialProviders: String = "",
    val profile: GigyaProfile = GigyaProfile(),
    val data: GigyaData = GigyaData(),
    val created: String = "",
    val createdTimestamp: Long = 0L,
    val lastLogin: String = "",
    val lastLoginTimestamp: Long = 0L,
    val lastUpdated: String = "",
    val lastUpdatedTimestamp: Long = 0L,
    val oldestDataUpdated: String = "",
    val oldestDataUpdatedTimestamp: Long = 0L,
    val statusCode: Int = 0,
    val statusReason: String = "",
    val callId: String = "",
    val time: String = "",
    val regToken: String = "",
    val errorCode: Int = 0,
    val errorDetails: String = "",
    val validationErrors: List<ValidationError> = emptyList()
)
