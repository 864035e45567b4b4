/*
 * Holds a user's display, membership and rewards details as plain values.
 */
package com.cylano.official.data.model

/**
 * Reward points and all dates are kept as Strings, and waitingPositionTM alone may be null.
 */
data class UserInfo(
    val displayName: String,
    val profilePicture: String,
    val isPaid: Boolean,
    val hideMembershipPoints: Boolean,
    val isTicketMasterUser: Boolean,
    val rewardBalancePoints: String,
    val memberShipTier: String,
    val pointsExpiryDate: String,
    val registrationDate: String,
    val membershipDate: String,
    val memberShipNumber: String,
    val adobeprefcenterguid: String,
    val waitingPositionTM: Int?
)
