/*
 * Holds the bindable state of a login screen, meaning the typed username and password, whether the
 * login button is enabled and whether the progress bar shows, and it calls notifyChange so the
 * bound views refresh. The login call trims the inputs, shows the progress bar while the
 * repository call runs, then hides it. The external login defers saving a social-account user and
 * setting notification properties into one Completable. Each input change schedules a short
 * delayed recheck of the button state.
 */
package com.cylano.official.user_identification.login

import android.os.Handler
import androidx.databinding.BaseObservable
import com.cylano.official.dagger.LoginScope
import com.cylano.official.data.model.GigyaLogin
import com.cylano.official.data.repository.UserRepository
import com.cylano.official.menu.notifications.SwrveNotificationsManager
import io.reactivex.Completable
import javax.inject.Inject

@LoginScope
class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val notificationsManager: SwrveNotificationsManager
) : BaseObservable() {

    var loginButtonEnabled: Boolean = false

    var progressBarVisible: Boolean = false

    var inputUsername: String = ""

    var inputPassword: String = ""

    /**
     * notifyChange tells the binding that every property changed, so the progress bar and the
     * button redraw together.
     */
    private fun showProgressBar(show: Boolean) {
        progressBarVisible = show
        notifyChange()
    }

    suspend fun login(): Result<GigyaLogin> {
        showProgressBar(true)
        // Surrounding spaces are dropped, so " bob " is sent as "bob".
        val result = userRepository.login(inputUsername.trim(), inputPassword.trim())
        showProgressBar(false)
        return result
    }

    fun loginExternal(
        uid: String,
        membershipType: String,
        membershipNumber: String,
        memberFirstName: String,
        memberLastName: String,
        memberSocialProviders: String,
        age: Int,
        country: String,
        adobeGUID: String,
        playlist: String,
    ): Completable {
        // Nothing runs until subscribed, and an error from either step is passed on to the
        // subscriber, so the Completable then fails instead of completing.
        return Completable.fromAction {
            userRepository.addUserToDbAfterRegistrationWithSocialAccount(
                uid,
                membershipType,
                membershipNumber,
                memberFirstName,
                memberLastName,
                memberSocialProviders,
                age,
                country,
                adobeGUID,
                playlist
            )
            notificationsManager.setCustomProperties(membershipType, "")
        }
    }

    /**
     * The arguments are not read; the check uses the bound fields. The no-argument Handler uses
     * the calling thread's Looper, so this must run on a Looper thread such as the main thread.
     */
    fun onInputChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Re-evaluates the login button state after a short delay
        Handler().postDelayed({
            // Whitespace-only input counts as non-empty here, even though login trims it.
            loginButtonEnabled = inputUsername.isNotEmpty() && inputPassword.isNotEmpty()
            notifyChange()
        }, 50)
    }
}
