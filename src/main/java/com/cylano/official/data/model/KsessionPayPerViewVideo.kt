/*
 * Models a decoded session response for kotlinx.serialization, with nested location, customer
 * session and error types. Every property is nullable with a null default, so keys missing from
 * the input decode as null instead of failing. Property names act as the serialized keys, so their
 * exact capitalization must match the input.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KsessionPayPerViewVideo(
    val UtcNow: Long? = null,
    val LocationFromIp: Location? = null,
    val CurrentCustomerSessionStatus: Int? = null,
    val CurrentCustomerSession: CustomerSession? = null,
    val ModelErrors: Errors? = null,
    val Status: Int? = null,
    val KSession: String? = null,
    val ErrorMessage: String? = null
) {
    /**
     * Each location part is optional on its own, so a partial location still decodes.
     */
    @Serializable
    data class Location(
        val Name: String? = null,
        val Country: String? = null,
        val CountryCode: String? = null,
        val State: String? = null,
        val City: String? = null
    )

    /**
     * Billing profile times and Expiry stay as raw strings, and nothing here parses them into
     * dates.
     */
    @Serializable
    data class CustomerSession(
        val Id: String? = null,
        val CustomerId: String? = null,
        val CustomerEmailAddress: String? = null,
        val CustomerFirstName: String? = null,
        val CustomerLastName: String? = null,
        val CustomerBillingProfileCreatedAt: String? = null,
        val CustomerBillingProfileExpiresAt: String? = null,
        val CustomerBillingProfileLastFailedAt: String? = null,
        val CustomerBillingProfileProvider: String? = null,
        val CustomerBillingProfileReference: String? = null,
        val CustomerDeleted: Boolean? = null,
        val CustomerEntitlements: String? = null,
        val CustomerPackages: String? = null,
        val CustomerFullAccessUntil: String? = null,
        val CustomerNonExpiringSubscriptionCount: Int? = null,
        val CustomerSubscriptionCount: Int? = null,
        val RequiresCardAuthenticationCount: Int? = null,
        val Expiry: String? = null
    )

    /**
     * This class has no properties, so a decoded object keeps no details from ModelErrors.
     */
    @Serializable
    class Errors()
}
