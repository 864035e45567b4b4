package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Ksession(
    val CurrentCustomerSession: String?,
    val CurrentCustomerSessionStatus: Int?,
    val ErrorMessage: String?,
    val KSession: String?,
    val locationFromIp: LocationFromIp?,
    val modelErrors: ModelError?,
    val Status: Int?,
    val UtcNow: Long?
) {
    /**
     * Decoded from the locationFromIp key as a nested object.
     */
    @Serializable
    data class LocationFromIp(
        val City: String?,
        val Country: String?,
        val CountryCode: String?,
        val Name: String?,
        val State: String?
    )
    /**
     * The modelErrors key must hold a single object here, not an array.
     */
    @Serializable
    data class ModelError(
        val error: String?
    )
}
