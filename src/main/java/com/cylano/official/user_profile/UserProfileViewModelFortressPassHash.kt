/*
 * Requests a pass hash for the held request from the view model's rewards API and returns it.
 */
package com.cylano.official.user_profile

import com.cylano.official.data.model.PassRequest

internal class UserProfileViewModelFortressPassHash(private val model: UserProfileViewModel, private val request: PassRequest) {
    suspend operator fun invoke() =
        model.rewardsApi.getPassHash(request).passHash
}
