/*
 * Holds one member's profile, tier and point details, plus a list of FortressBalance entries and
 * the FortressResponseResult status that accompanies them.
 */
package com.cylano.official.api.fortress

data class FortressUser(
    val userId: String,
    val email: String,
    val dob: String,
    val location: String,
    val pointsNextLevel: Int,
    val programId: String,
    val ipid: String,
    val displayId: String,
    val firstName: String,
    val lastName: String,
    val nickName: String,
    val memberType: String,
    val memberTier: String,
    val memberSince: String,
    val seatCount: String,
    val merchDiscount: String,
    val barcodeType: String,
    val balances: List<FortressBalance> = emptyList(),
    val result: FortressResponseResult
)
