/*
 * Holds one member's profile as an immutable value, with an optional list of Balance entries;
 * dates, discount and seat count stay strings for callers to parse.
 */
package com.cylano.official.api.fortress

data class FortressUserData (
    val balances: List<Balance>?,
    val barcodeType: String,
    val displayId: String,
    val dob: String,
    val email: String,
    val firstName: String,
    val ipid: String,
    val lastName: String,
    val location: String,
    val memberSince: String,
    val memberTier: String,
    val memberType: String,
    val merchDiscount: String,
    val nickName: String,
    val pointsNextLevel: Int,
    val programId: String,
    val seatCount: String,
    val userId: String
)
