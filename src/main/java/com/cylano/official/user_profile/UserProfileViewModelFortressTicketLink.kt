/*
 * Fetches the member's pass link, sending an empty hash when none is given, and returns its Google
 * Pay value.
 */
package com.cylano.official.user_profile

internal class UserProfileViewModelFortressTicketLink(
    private val model: UserProfileViewModel,
    private val member: String,
    private val passHash: String?,
) {
    suspend operator fun invoke() =
        model.passApi.getMemberPassLink(member, passHash ?: "").googlePay
}
