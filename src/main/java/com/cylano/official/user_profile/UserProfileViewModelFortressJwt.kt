/*
 * Gets a JWT for the held user through the view model's Gigya helper and returns its id token. The
 * result is null when the call yields no value.
 */
package com.cylano.official.user_profile

import com.cylano.official.data.model.ArsenalUser

internal class UserProfileViewModelFortressJwt(private val model: UserProfileViewModel, private val user: ArsenalUser) {
    suspend operator fun invoke() =
        model.gigyaHelper.getjwt(user.userId)
            .getOrNull()?.idToken
}
