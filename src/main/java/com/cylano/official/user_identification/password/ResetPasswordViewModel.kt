/*
 * Holds the reset form's state as a data-binding observable and sends the reset request.
 * resetPassword raises progressBarVisible, calls userRepository with the trimmed email, and lowers
 * the flag again. If isValidEmail rejects the input, it instead returns a failed Result carrying
 * GigyaApiError(152). onInputChanged re-checks the email 50 ms later to set buttonEnabled.
 */
package com.cylano.official.user_identification.password

import android.os.Handler
import androidx.databinding.BaseObservable
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.dagger.ResetPasswordScope
import com.cylano.official.data.model.GigyaUpdateDetails
import com.cylano.official.data.repository.UserRepository
import com.cylano.official.util.EmailSyntaxVerifier
import com.cylano.official.util.extensions.isValidEmail
import javax.inject.Inject

@ResetPasswordScope
class ResetPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val emailSyntaxVerifier: EmailSyntaxVerifier
) : BaseObservable() {

    var inputEmail: String = ""
    var buttonEnabled = false
    var progressBarVisible = false

    private fun showProgressbar(show: Boolean) {
        progressBarVisible = show
        notifyChange()
    }

    suspend fun resetPassword(): Result<GigyaUpdateDetails> {
        showProgressbar(true)
        // Validation runs on the untrimmed text, while the request sends the trimmed one.
        return if (inputEmail.isValidEmail()) {
            userRepository.resetPassword(inputEmail.trim()).also {
                showProgressbar(false)
            }
        } else {
            showProgressbar(false)
            Result.failure(GigyaApiError(152))
        }
    }

    fun onInputChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The callback reads inputEmail, not the s argument. Handler() binds to the calling
        // thread's looper.
        Handler().postDelayed({
            buttonEnabled = emailSyntaxVerifier.isCorrect(inputEmail)
            notifyChange()
        }, 50)
    }
}
