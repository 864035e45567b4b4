/*
 * Holds the state of a two-step registration form as an observable binding object, validates it,
 * and submits it through the user repository. Text-change callbacks for each step recompute
 * registerButtonEnabled after 50 ms and call notifyChange so bound views refresh. checkFields
 * validates step one and checkStepTwoFields checks the age; register then takes the social-account
 * path when ssoRegToken is set, or the email and password path otherwise. Both paths show the
 * progress bar and disable the button around the suspend call, then restore them. loginExternal
 * separately stores a social-account user in the local database.
 */
package com.cylano.official.user_identification.register

import android.os.Handler
import androidx.databinding.BaseObservable
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.dagger.RegistrationScope
import com.cylano.official.data.model.GigyaData
import com.cylano.official.data.model.GigyaEmailSubscriptions
import com.cylano.official.data.model.GigyaProfile
import com.cylano.official.data.model.GigyaRegister
import com.cylano.official.data.model.GigyaSsoProfile
import com.cylano.official.data.repository.UserRepository
import com.cylano.official.util.EmailSyntaxVerifier
import com.cylano.official.util.GigyaConstants.MINIMUM_AGE
import com.cylano.official.util.GigyaConstants.MIN_PASSWORD_CHARACTER
import com.cylano.official.util.extensions.isValidEmail
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject

@RegistrationScope
class RegistrationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val emailSyntaxVerifier: EmailSyntaxVerifier
) : BaseObservable() {

    /**
     * These are plain fields, not bindable properties, so views see changes only after
     * notifyChange(), which reports every property as changed.
     */
    var progressBarVisible: Boolean = false

    var registerButtonEnabled: Boolean = false

    var inputFirstName: String = ""

    var inputLastName: String = ""

    var inputEmail: String = ""

    var inputPassword: String = ""

    var inputConfirmPassword: String = ""

    var inputGender: String = ""

    /**
     * The birth fields stay 0 until updateSelectedDate runs, and the step-two button needs a year
     * above 0. The month is stored 1-based.
     */
    var inputBirthYear: Int = 0

    var inputBirthMonth: Int = 0

    var inputBirthDay: Int = 0

    /**
     * This defaults to the moment the view model is created, not to a chosen birth date, and
     * userIsOldEnough reads it directly.
     */
    var inputDOBCalendar: Calendar = Calendar.getInstance()

    var inputCity: String = ""

    var inputPostcode: String = ""

    var inputCountry: String = ""

    var inputCheckTerms: Boolean = false

    var inputCheckMarketing: Boolean = false

    /**
     * When set, register sends regToken through the social-account path instead of the email one.
     */
    internal var ssoRegToken: Boolean = false
    internal var regToken: String = ""

    /**
     * The rules are checked in order and the first failure decides, so an invalid email with a
     * short password reports only the email error. Success emits an empty string.
     */
    fun checkFields(): Single<String> {
        return when {

            // check email syntax
            !inputEmail.isValidEmail() -> Single.error(GigyaApiError(152))

            // check pass length pass
            inputPassword.length < MIN_PASSWORD_CHARACTER ->  Single.error(GigyaApiError(153))

            // check pass identical
            inputPassword != inputConfirmPassword -> Single.error(GigyaApiError(151))

            // success
            else -> Single.just("")
        }
    }

    /**
     * Age is the only rule checked here.
     */
    fun checkStepTwoFields(): Completable {
        return when {

            // check if user is old enough
            !userIsOldEnough() ->  Completable.error(GigyaApiError(2100))

            // success
            else -> Completable.complete()
        }
    }

    suspend fun register(): Result<GigyaRegister> {

        val result = if(ssoRegToken) {
            ssoRegistration()
        } else {
            emailRegistration()
        }

        return result
    }

    // This is when user logged in with social account and he needs to register
    fun loginExternal(uid: String,
                      membershipType: String,
                      membershipNumber: String,
                      memberFirstName: String,
                      memberLastName: String,
                      memberSocialProviders: String,
                      age: Int,
                      country: String,
                      adobeGUID: String,
                      playlist: String
    ): Completable {
        // A failure from the database write is passed on to the subscriber.
        return Completable.fromAction {
            // The arguments are forwarded unchanged and in the same order.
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
        }

    }

    private suspend fun ssoRegistration(): Result<GigyaRegister> {
        val profile = GigyaSsoProfile(inputBirthYear, inputBirthMonth, inputBirthDay, inputGender, inputCity, inputCountry)
        // terms is sent as true here; inputCheckTerms is only used to enable the step-two button.
        val data = GigyaData(terms = true, postcode = inputPostcode, emailSubscriptions = GigyaEmailSubscriptions(inputCheckMarketing), source = "AA", membershipType = "Digital member")

        // toggle loading animation
        progressBarVisible = true
        // The button is disabled while the request is pending, which blocks a second submission.
        registerButtonEnabled = false
        notifyChange()

        // register
        val result = userRepository.registerWithSocialAccount(regToken, profile, data)

        // toggle loading animation
        progressBarVisible = false
        // This runs once the repository returns a Result, whether it holds a success or a failure.
        registerButtonEnabled = true
        notifyChange()

        return result
    }

    private suspend fun emailRegistration(): Result<GigyaRegister> {

        // The email is trimmed both here and in the credentials, so stray spaces never reach the
        // request.
        val profile = GigyaProfile(0,inputBirthYear, inputBirthMonth, inputBirthDay, inputGender, inputEmail.trim(), inputCity, inputCountry, inputFirstName, inputLastName, inputPostcode)

        val data = GigyaData(terms = true, postcode = inputPostcode, emailSubscriptions = GigyaEmailSubscriptions(inputCheckMarketing), source = "AA", membershipType = "Digital member")


        // toggle loading animation
        progressBarVisible = true
        registerButtonEnabled = false
        notifyChange()

        // register
        val result = userRepository.registerWithEmail(inputEmail.trim(), inputPassword.trim(), profile, data)

        // toggle loading animation
        progressBarVisible = false
        registerButtonEnabled = true
        notifyChange()

        return result
    }

    fun updateSelectedDate(calendar: Calendar) {
        inputDOBCalendar = calendar
        inputBirthYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March gives 2, which is stored as 3.
        inputBirthMonth = calendar.get(Calendar.MONTH) + 1
        inputBirthDay = calendar.get(Calendar.DAY_OF_MONTH)
        // A date picked on step two does not fire a text change, so the button state is recomputed
        // here instead.
        onInputChangedStepTwo()
    }

    fun onInputChangedStepOne(s: CharSequence, start: Int, before: Int, count: Int) {
        // Handler() binds to the current thread's Looper, so this must be called from a Looper
        // thread. Each keystroke posts its own runnable and none are cancelled; every run reads
        // the current fields, so the last one to run sets the final state.
        Handler().postDelayed({
            registerButtonEnabled = inputFirstName.isNotEmpty() && inputLastName.isNotEmpty() &&
                emailSyntaxVerifier.isCorrect(inputEmail) &&
                inputPassword.isNotEmpty() && inputConfirmPassword.isNotEmpty()
            notifyChange()
        }, 50)
    }

    /**
     * The defaults let updateSelectedDate call this without text-change arguments.
     */
    fun onInputChangedStepTwo(s: CharSequence = "", start: Int = 0, before: Int = 0, count: Int = 0) {
        Handler().postDelayed({
            // Postcode is not required to enable the button.
            registerButtonEnabled = inputGender.isNotEmpty() &&
                inputBirthYear > 0 && inputCity.isNotEmpty() &&
                inputCountry.isNotEmpty() && inputCheckTerms
            notifyChange()
        }, 50)
    }

    private fun userIsOldEnough(): Boolean {
        val nowCalendar = Calendar.getInstance()
        // This moves today back MINIMUM_AGE years, and the birth date must fall strictly before
        // that instant. Both calendars carry a time of day, so a user born on this date
        // MINIMUM_AGE years ago passes or fails depending on the stored time.
        nowCalendar[Calendar.YEAR] = nowCalendar[Calendar.YEAR] - MINIMUM_AGE
        return inputDOBCalendar.time < nowCalendar.time
    }
}
