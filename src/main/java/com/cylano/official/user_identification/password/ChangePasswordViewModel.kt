/*
 * Holds the three password inputs and the progress and button flags as plain fields. Each change
 * is broadcast with notifyChange so that bound views refresh. changePassword validates the inputs
 * locally and returns the first failing code. Only when every check passes does it call
 * UserRepository, returning Int.MIN_VALUE on success and null on any failure.
 */
package com.cylano.official.user_identification.password

import android.os.Handler
import androidx.databinding.BaseObservable
import com.cylano.official.dagger.ChangePasswordScope
import com.cylano.official.data.repository.UserRepository
import com.cylano.official.util.GigyaConstants.MIN_PASSWORD_CHARACTER
import javax.inject.Inject

@ChangePasswordScope
class ChangePasswordViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseObservable() {

    var inputCurrentPassword: String = ""
    var inputPassword: String = ""
    var inputConfirmPassword: String = ""
    var progressBarVisible: Boolean = false
    var buttonEnabled: Boolean = false

    // Returns Int.MIN_VALUE on success, an error code on validation failure, or null on repository failure
    suspend fun changePassword(): Int? {
        progressBarVisible = true
        notifyChange()

        // The checks run in a fixed order and the first failure wins. For example, a new password
        // "abc", a confirmation "abd" and a current password "abc" return 151, not 152, because
        // the mismatch is tested first.
        when {
            inputPassword != inputConfirmPassword -> {
                progressBarVisible = false
                notifyChange()
                return 151
            }
            inputCurrentPassword == inputPassword -> {
                progressBarVisible = false
                notifyChange()
                return 152
            }
            // The length check comes last, so a password that is both short and mismatched reports
            // 151.
            inputPassword.length < MIN_PASSWORD_CHARACTER -> {
                progressBarVisible = false
                notifyChange()
                return 153
            }
        }
        progressBarVisible = false
        notifyChange()

        val response = userRepository.changePassword(
            inputCurrentPassword.trim(),
            inputPassword.trim()
        )

        return when {
            response.isSuccess -> Int.MIN_VALUE
            else -> null
        }
    }

    // Re-evaluates the button state after a short delay
    fun onInputChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Each keystroke posts its own update. About 50 ms later, the update reads whatever the
        // three fields hold at that moment. The no-argument Handler binds to the calling thread's
        // Looper, so this must be called on a thread that has one.
        Handler().postDelayed({
            buttonEnabled =
                inputCurrentPassword.isNotEmpty() && inputPassword.isNotEmpty() && inputConfirmPassword.isNotEmpty()
            notifyChange()
        }, 50L)
    }
}
