/*
 * Holds a signed-in user's profile: membership details, names, demographics, login information,
 * favourite player and team preference. Paid status is derived from the membership enum rather
 * than stored separately.
 */
package com.cylano.official.data.model

/**
 * Only the membership fields and the optional profile fields may be null. Identity, name, age,
 * country, providers, type and adobeGUID must always be supplied.
 */
data class ArsenalUser(
    val userId: String,
    val memberNumber: String?,
    val memberTier: String?,
    val memberType: String?,
    val memberExpiry: String?,
    val memberFirstName: String,
    val memberLastName: String,
    val age: Int,
    val country: String,
    val socialProviders: String,
    val typeAsEnum: MembershipType,
    val isLoggedInViaSso: Boolean = false,
    val adobeGUID: String,
    val birthYear: Int? = null,
    val birthMonth: Int? = null,
    val birthDay: Int? = null,
    val gender: String? = null,
    val email: String? = null,
    val city: String? = null,
    val zip: String? = null,
    val registeredEpochMs: Long? = null,
    val membershipCreated: Long? = null,
    val logInProvider: String? = null,
    val favoritePlayerId: String? = null,
    val favoritePlayerImgUrl: String? = null,
    val teamPreference: TeamPreference = TeamPreference.ALL
) {
    /**
     * True only when typeAsEnum is PAID. The identity comparison is sound because each enum
     * constant is a single instance.
     */
    val isPaidMember: Boolean
        get() = typeAsEnum === MembershipType.PAID

    enum class Gender {
        Male, Female, Unknown
    }

    /**
     * The TeamPreference enum contains the team preferences for logged-in users.
     */
    enum class TeamPreference {
        ALL,
        MEN,
        WOMEN,
        ACADEMY
    }
}
