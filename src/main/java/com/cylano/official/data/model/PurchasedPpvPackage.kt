/*
 * Models a decoded response about purchased pay-per-view packages, using kotlinx.serialization.
 * Every property is nullable and defaults to null, so a key missing from the payload decodes to
 * null instead of failing. The nested types describe the caller's IP location, the customer
 * session, the errors and the resume point.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PurchasedPpvPackage(
    val UtcNow: Long? = null,
    val LocationFromIp: Location? = null,
    val CurrentCustomerSessionStatus: Int? = null,
    val CurrentCustomerSession: CustomerSession? = null,
    val ModelErrors: Errors? = null,
    val Status: Int? = null,
    val KSession: String? = null,
    val Resume: ResumeHolder? = null,
    val ErrorMessage: String? = null
) {
    @Serializable
    data class Location(
        val Name: String? = null,
        val Country: String? = null,
        val CountryCode: String? = null,
        val State: String? = null,
        val City: String? = null
    )

    /**
     * Dates stay raw strings and are never parsed here; only the counts are typed as Int.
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
     * Declares no properties, so nothing inside the error object is kept. A non-empty object
     * decodes only if the Json instance ignores unknown keys.
     */
    @Serializable
    class Errors

    /**
     * Timestamp is an Int, while LastViewedAt keeps its value as a string.
     */
    @Serializable
    data class ResumeHolder(
        val Timestamp: Int? = null,
        val LastViewedAt: String? = null
    )
}
