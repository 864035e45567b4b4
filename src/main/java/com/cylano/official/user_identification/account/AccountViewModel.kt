/*
 * Presents the stored account to the account screen: a display name or "Not logged in", checks for
 * paid membership and single sign-on login, and logout. Each query fetches the user from the
 * database again when called.
 */
package com.cylano.official.user_identification.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cylano.official.data.model.GigyaLogin
import com.cylano.official.data.repository.UserRepository
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The block runs when first observed and emits one string; it does not track later changes to
     * the stored user.
     */
    val user: LiveData<String> =
        liveData {
            val user = userRepository.getUserFromDb()
            val loggedInText = if (user == null) "Not logged in" else
                "${user.memberFirstName} ${user.memberLastName}"
            emit(loggedInText)
        }

    suspend fun isPaidUser(): Boolean {
        val user = userRepository.getUserFromDb()
        // With no stored user this returns false, so a logged-out user counts as unpaid.
        return user?.isPaidMember ?: false
    }

    suspend fun isLoggedInViaSso(): Boolean {
        val user = userRepository.getUserFromDb()
        return user?.isLoggedInViaSso ?: false
    }

    /**
     * The repository's Result is passed through unchanged, so callers must handle the failure
     * case.
     */
    suspend fun logOut(): Result<GigyaLogin> {
        return userRepository.logout()
    }


}
