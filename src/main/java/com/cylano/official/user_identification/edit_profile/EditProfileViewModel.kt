package com.cylano.official.user_identification.edit_profile

import android.content.res.Resources
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.cylano.official.R
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.dagger.EditProfileScope
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.data.model.GigyaData
import com.cylano.official.data.model.GigyaLogin
import com.cylano.official.data.model.GigyaProfile
import com.cylano.official.data.model.GigyaUpdateDetails
import com.cylano.official.data.repository.UserRepository
import com.cylano.official.util.EmailSyntaxVerifier
import com.cylano.official.util.extensions.isValidEmail
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * ViewModel for the Edit Profile screen.
 */

@EditProfileScope
class EditProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    val resources: Resources,
    private val emailSyntaxVerifier: EmailSyntaxVerifier
) : BaseObservable() {
    /**
     * Visibility of the loading state of the submit button
     */
    var buttonLoadingVisible = false

    /**
     * Set once the user details have been loaded from Gigya
     */

    var contentHasLoaded = false

    val user: LiveData<ArsenalUser?> = userRepository.getUser().asLiveData()

    private lateinit var currentProfile: GigyaProfile

    private lateinit var currentData: GigyaData

    /**
     * Selected index of the country spinner - read by the onCountryUpdated() function
     */
    var countryIndex = 0

    /**
     * Selected index of the gender spinner - read by the onGenderSelected() function
     */
    var genderIndex = 0

    /**
     * Day of birth - set by updateSelectedDate()
     */
    var inputBirthDay = 0

    /**
     * Month of birth - set by updateSelectedDate()
     */
    var inputBirthMonth = 0

    /**
     * Year of birth - set by updateSelectedDate()
     */
    var inputBirthYear = 0

    /**
     * Inputted Gender field - set by onGenderSelected() from the selected spinner entry
     */
    var inputGender = ""

    /**
     * Inputted First Name - the onInputChanged() function enables/disables the button
     * depending on whether the requirements have been met.
     */
    var inputFirstName = ""

    /**
     * Inputted Last Name - the onInputChanged() function enables/disables the button
     * depending on whether the requirements have been met.
     */
    var inputLastName = ""

    /**
     * Selected Date of Birth - used for the age check in userIsOldEnough().
     */
    var inputDOBCalendar: Calendar = Calendar.getInstance()

    /**
     * Inputted Date of Birth - formatted as dd/MM/yyyy by updateSelectedDate().
     */
    var formattedBirthDay = ""

    /**
     * Inputted City - the onInputChanged() function enables/disables the button
     * depending on whether the requirements have been met.
     */
    var inputCity = ""

    /**
     * Inputted Postcode
     */
    var inputPostcode = ""

    /**
     * Spinner selected Country - set by onCountryUpdated() from the selected spinner entry
     */
    var inputCountry = ""

    /**
     * Inputted Email - the onInputChanged() function enables/disables the button
     * depending on whether the requirements have been met.
     */
    var inputEmail = ""

    /**
     * Send Button Enabled State
     */

    val buttonEnabled  = MutableLiveData<Boolean>(true)

    private val genderArrayFormatted: Array<String> = resources.getStringArray(R.array.registration_genders_formatted)
    var genderArray: Array<String> = resources.getStringArray(R.array.registration_genders)
    var countryArray: Array<String> = resources.getStringArray(R.array.registration_countries)

    suspend fun retrieveUserDetails() {
        val user: GigyaLogin? = userRepository.getUserFromGigyaAndAddToDb()

        // When no user is returned, every input keeps its default and contentHasLoaded stays
        // false.
        if(user!=null) {
            currentProfile = user.profile
            currentData = user.data

            inputFirstName = currentProfile.firstName
            inputLastName = currentProfile.lastName
            inputCity = currentProfile.city
            inputPostcode = currentData.postcode
            inputEmail = currentProfile.email
            // The index is looked up in genderArrayFormatted, but onGenderSelected reads
            // genderArray at the same index, so both arrays must list genders in the same order.
            // An unknown or empty value falls back to entry 0, while inputGender keeps the raw
            // profile value.
            genderIndex = genderArrayFormatted.indexOf(currentProfile.gender)
            if (genderIndex == -1) {
                genderIndex = 0
            }
            inputGender = currentProfile.gender
            countryIndex = countryArray.indexOf(currentProfile.country)
            if (countryIndex == -1) {
                countryIndex = 0
            }
            inputCountry = currentProfile.country
            val calendar = Calendar.getInstance()
            // Calendar.set treats the month as 0-based. updateSelectedDate reads Calendar.MONTH
            // back, so inputBirthMonth keeps the same numbering when it is saved. The time-of-day
            // fields keep the current time, which matters for the age cutoff.
            calendar.set(currentProfile.birthYear, currentProfile.birthMonth, currentProfile.birthDay)
            updateSelectedDate(calendar)
            contentHasLoaded = true
            // Bindings are refreshed only after every field, including the date, has been filled.
            notifyChange()
        } else {
            Timber.e("user is null")
        }
    }

    /**
     * Validation
     */
    fun isValidUpdate(): Result<Boolean> {
        // Age is checked first, so when both age and email fail, the age error is returned.
        return when {
            userIsOldEnough() -> {
                when {
                    inputEmail.isValidEmail() -> Result.success(true)
                    else -> Result.failure(GigyaApiError(152))
                }
            }
            else -> Result.failure(GigyaApiError(2100))
        }
    }

    suspend fun saveProfileChanges(): Result<GigyaUpdateDetails>{
        // currentProfile and currentData are set only by a successful retrieveUserDetails. Calling
        // this earlier throws UninitializedPropertyAccessException. Fields not listed here keep
        // their loaded values.
        val profile = currentProfile.copy(
            city = inputCity,
            country = inputCountry,
            birthYear = inputBirthYear,
            birthMonth = inputBirthMonth,
            birthDay = inputBirthDay,
            email = inputEmail,
            firstName = inputFirstName,
            lastName = inputLastName,
            gender = inputGender,
            zip = inputPostcode
        )
        // inputPostcode is written to both profile.zip and data.postcode.
        val data = currentData.copy(
          postcode = inputPostcode,
            source = "AA"
        )
        return userRepository.updateUserDetails(profile, data)
    }


    /**
     * TextWatch Triggers - re-evaluate the button state after an input change.
     */

    fun onInputChanged(s: CharSequence = "", start: Int = 0, before: Int = 0, count: Int = 0) {
        // The no-arg Handler posts to the calling thread's Looper, so this must be called from a
        // Looper thread, which LiveData.setValue also needs. The 50 ms delay means the check reads
        // the fields as they stand when the callback runs.
        Handler().postDelayed({
            buttonEnabled.value = (inputGender.count() > 0
                    && inputFirstName.count() > 0
                    && inputLastName.count() > 0
                    && (inputBirthYear > 0 || inputBirthYear > 0)
                    && inputCity.count() > 0
                    && inputCountry.count() > 0
                    && emailSyntaxVerifier.isCorrect(inputEmail))
            notifyChange()
        }, 50)
    }

    fun onEmailInputChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        Handler().postDelayed({
            buttonEnabled.value = (inputGender.count() > 0
                    && inputFirstName.count() > 0
                    && inputLastName.count() > 0
                    && (inputBirthYear > 0 || inputBirthYear > 0)
                    && inputCity.count() > 0
                    && inputCountry.count() > 0
                    && emailSyntaxVerifier.isCorrect(inputEmail))
            notifyChange()
        }, 50)
    }

    fun onGenderSelected() {
        Handler().postDelayed({
            var result = ""
            // Only "Male" and "Female" map to a code. Any other entry leaves inputGender empty,
            // which disables the button.
            when (genderArray[genderIndex]) {
                "Male" -> result = "m"
                "Female" -> result = "f"
            }
            inputGender = result
            // This runs after this method's own 50 ms delay and adds another, so the button
            // updates roughly 100 ms after a selection.
            onInputChanged()
        }, 50)
    }

    fun onCountryUpdated() {
        Handler().postDelayed({
            inputCountry = countryArray[countryIndex]
            onInputChanged()
        }, 50)
    }

    fun updateSelectedDate(calendar: Calendar) {
        inputDOBCalendar = calendar

        inputBirthYear = calendar.get(Calendar.YEAR)
        inputBirthMonth = calendar.get(Calendar.MONTH)
        inputBirthDay = calendar.get(Calendar.DAY_OF_MONTH)

        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        formattedBirthDay = formatter.format(calendar.time)

        onInputChanged()
    }

    private fun userIsOldEnough(): Boolean {
        val comparisonCal = Calendar.getInstance()
        // The cutoff is this moment minus 16 years, with the time of day kept. The birth date must
        // be strictly earlier, so a birthday exactly 16 years ago today passes only if its stored
        // time of day is earlier than now.
        comparisonCal.set(Calendar.YEAR, comparisonCal.get(Calendar.YEAR) - 16)

        return (this.inputDOBCalendar.time.compareTo(comparisonCal.time) < 0)
    }

    fun getPrefCenterGuid(): String {
      // Before the profile has loaded, this returns an empty string instead of throwing.
      return if (::currentData.isInitialized) currentData.adobeprefcenterguid else ""
    }
}
