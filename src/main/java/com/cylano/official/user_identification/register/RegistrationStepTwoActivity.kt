/*
 * Collects the second registration page (gender, country, date of birth, marketing and terms
 * consent) and submits the account. onCreate copies the registration token and first-page fields
 * from the launching intent into the injected RegistrationViewModel. It then wires each widget to
 * write its value into that view model and call onInputChangedStepTwo, and builds the success
 * navigation handler from the intent extras. Sign up first runs the view model's step-two check,
 * and only when that completes does performRegistration call register. A success dialog then
 * navigates on and closes the screen, while a failure shows the error message.
 */
package com.cylano.official.user_identification.register

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.cylano.official.R
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.base.DialogHelper
import com.cylano.official.base.DisposingActivity
import com.cylano.official.databinding.ActivityRegistrationStepTwoBinding
import com.cylano.official.user_identification.NavigationHandler
import com.cylano.official.user_identification.NavigationHandlerFactory
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.inflateBinding
import com.cylano.official.util.extensions.setColourSpan
import com.cylano.official.util.extensions.setup

import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.jetbrains.anko.browse

/**
 * Rx subscriptions made on this screen are handed to add, inherited from DisposingActivity.
 */
class RegistrationStepTwoActivity : DisposingActivity() {

    /**
     * Shared state for the whole page: the layout binding reads it, and every listener below
     * writes into it before asking it to check or register.
     */
    @Inject
    lateinit var viewModel: RegistrationViewModel

    @Inject
    lateinit var navigationHandlerFactory: NavigationHandlerFactory

    /**
     * Assigned only at the end of onCreate. When the token extra is missing, the early return
     * skips setupUi as well, so no button can reach this handler unset.
     */
    private lateinit var postLoginNavigationHandler: NavigationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uiBinding = inflateBinding<ActivityRegistrationStepTwoBinding>(R.layout.activity_registration_step_two)
        // Binding the same view model instance lets layout expressions reflect the values the
        // listeners write.
        uiBinding.vm = viewModel

        // Without a registration token, onCreate stops after inflating the layout, so none of the
        // controls get listeners and the screen is not closed.
        val incomingRegToken: String = intent.getStringExtra("REG_TOKEN_KEY") ?: return

        viewModel.regToken = incomingRegToken
        // A missing SSO flag defaults to false, and missing first-page fields become empty strings
        // rather than null.
        viewModel.ssoRegToken = intent.getBooleanExtra("SSO_REG_TOKEN_KEY", false)
        viewModel.inputFirstName = intent.getStringExtra("FIRST_NAME_KEY") ?: ""
        viewModel.inputLastName = intent.getStringExtra("LAST_NAME_KEY") ?: ""
        viewModel.inputEmail = intent.getStringExtra("EMAIL_KEY") ?: ""
        viewModel.inputPassword = intent.getStringExtra("PASSWORD_KEY") ?: ""

        setupUi()

        // All four extras are passed as read, each possibly null, and the factory picks the
        // handler from them.
        postLoginNavigationHandler = navigationHandlerFactory.get(
                intent.extras?.getParcelable("NAVIGATE_ON_SUCCESS_KEY"),
                intent.extras?.getParcelable("NAVIGATE_ON_SUCCESS_KEY_FIXTURE"),
                intent.extras?.getSerializable("NAVIGATE_ON_SUCCESS_KEY_PLAYLIST"),
                intent.extras?.getSerializable("NAVIGATE_ON_SUCCESS_KEY_PLAYER"),
        )
    }

    private fun setupUi() {
        val genderSpinner: Spinner = findViewById(R.id.registrationInputGender)
        genderSpinner.setup(
                R.array.registration_genders,
                R.layout.dropdown_item_identity
        ) {
            // Matching is on the exact label text: "Male" gives "m", "Female" gives "f", and any
            // other entry, such as a prompt row, gives an empty string.
            viewModel.inputGender = (
                    when (it) {
                        "Male" -> "m"
                        "Female" -> "f"
                        else -> ""
                    }
            )
            // Called after the field is written, so the view model re-evaluates with the new
            // value.
            viewModel.onInputChangedStepTwo()
        }

        val countrySpinner: Spinner = findViewById(R.id.registrationInputCountry)
        countrySpinner.setup(
                R.array.registration_countries,
                R.layout.dropdown_item_identity
        ) {
            // Country is stored as the displayed string, with no code mapping.
            viewModel.inputCountry = it
            viewModel.onInputChangedStepTwo()
        }

        val marketingCheckBox: CheckBox = findViewById(R.id.registrationCheckMarketing)
        marketingCheckBox.setup {
            viewModel.inputCheckMarketing = it
            viewModel.onInputChangedStepTwo()
        }

        val termsCheckBox: CheckBox = findViewById(R.id.registrationCheckTerms)
        termsCheckBox.setup {
            viewModel.inputCheckTerms = it
            viewModel.onInputChangedStepTwo()
        }

        setupDobPicker()

        // Applies the red colour to the first character (range 0 to 1) of each required-field
        // title.
        val colourSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.primaryRed))

        val title: TextView = findViewById(R.id.registrationTitleGender)
        title.setColourSpan(0, 1, colourSpan)

        val titleDob: TextView = findViewById(R.id.registrationTitleDob)
        titleDob.setColourSpan(0, 1, colourSpan)

        val titleCity: TextView = findViewById(R.id.registrationTitleCity)
        titleCity.setColourSpan(0, 1, colourSpan)

        val titleCountry: TextView = findViewById(R.id.registrationTextTitleCountry)
        titleCountry.setColourSpan(0, 1, colourSpan)

        val textPrivacy: TextView = findViewById(R.id.registrationPrivacyMessage)

        // Opens the privacy URL from string resources in the browser.
        val privacyOnClick: () -> Unit = { browse(this.getString(R.string.identity_privacy_policy_url)) }
        val privacySpanColour = textPrivacy.getColour(R.color.primaryRed)
        val privacySpanText = textPrivacy.resources.getString(R.string.registration_marketing_message_privacy_policy)
        val privacyText = textPrivacy.resources.getString(R.string.registration_marketing_message)

        val privacySpannableText = SpannableString(privacyText)

        val privacyStartIndex = privacyText.indexOf(privacySpanText)
        val privacyEndIndex = privacyStartIndex + privacySpanText.length

        // indexOf gives -1 when the link text is absent, and the plain layout text stays. E.g. span
        // "Privacy Policy" in "Read our Privacy Policy" gives 9..23.
        if (privacyStartIndex >= 0 && privacyEndIndex <= privacyText.length) {
            privacySpannableText.setSpan(ForegroundColorSpan(privacySpanColour), privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            privacySpannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    privacyOnClick()
                }
            }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the ClickableSpan would be drawn but would not receive
            // taps.
            textPrivacy.movementMethod = LinkMovementMethod.getInstance()
            textPrivacy.text = SpannableString(privacySpannableText)
        }

        val textTermsCheck: TextView = findViewById(R.id.registrationCheckTermsText)

        // Built the same way as the privacy link, but opening the terms URL.
        val termsOnClick: () -> Unit = { browse(this.getString(R.string.identity_terms_url)) }
        val termsSpanColour = textTermsCheck.getColour(R.color.primaryRed)
        val termsSpanText = textTermsCheck.resources.getString(R.string.registration_checkbox_terms_message_span)
        val termsText = textTermsCheck.resources.getString(R.string.registration_checkbox_terms_message)

        val termsSpannableText = SpannableString(termsText)

        val termsStartIndex = termsText.indexOf(termsSpanText)
        val termsEndIndex = termsStartIndex + termsSpanText.length

        // Same rule as the privacy text: the link is added only when the span text is found.
        if (termsStartIndex >= 0 && termsEndIndex <= termsText.length) {
            termsSpannableText.setSpan(ForegroundColorSpan(termsSpanColour), termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            termsSpannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    termsOnClick()
                }
            }, termsStartIndex, termsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textTermsCheck.movementMethod = LinkMovementMethod.getInstance()
            textTermsCheck.text = SpannableString(termsSpannableText)
        }

        val registrationButtonSignUp: Button = findViewById(R.id.registrationButtonSignUp)
        registrationButtonSignUp.setOnClickListener {

            // Only a GigyaApiError with code 2100 shows the too-young dialog, and any other code
            // shows nothing. Registration starts only on completion, so a failed check never calls
            // performRegistration.
            add(
                    viewModel.checkStepTwoFields().subscribeBy(
                            onError = { e ->
                                val error = e as GigyaApiError
                                if (error.apiCode == 2100) {
                                    DialogHelper.createDialog(this, getString(R.string.registration_error_too_young))
                                }
                            },
                            onComplete = {
                                performRegistration()
                            }
                    )
            )

            // Runs right after subscribing, not after the check finishes, dropping focus from
            // whichever input field was active.
            val layout: ConstraintLayout = findViewById(R.id.registrationContentLayout)
            layout.clearFocus()
        }


        val closeButton: ImageView = findViewById(R.id.imageClose)
        closeButton.setOnClickListener {
            // Closing only finishes this activity, without registering or running the navigation
            // handler.
            finish()
        }
    }

    /**
     * register returns a Result, read here through isSuccess and exceptionOrNull. lifecycleScope
     * ties the coroutine to this activity, and navigation plus finish wait until the success
     * dialog's callback runs.
     */
    fun performRegistration() {
        lifecycleScope.launch {
            viewModel.register().apply {
                if (isSuccess) {
                    DialogHelper.createDialog(this@RegistrationStepTwoActivity, "Registration complete!") {
                        postLoginNavigationHandler.handle(this@RegistrationStepTwoActivity)
                        finish()
                    }
                }

                exceptionOrNull()?.let {
                    displayError(it)
                }
            }

        }
    }

    private fun setupDobPicker() {
        val selectDobText: EditText = findViewById(R.id.registrationInputDob)
        selectDobText.setOnClickListener {

            // c holds the current time, used only for the picker's upper limit. The initial date
            // shown comes from the view model's stored date of birth.
            val c = Calendar.getInstance()
            val calendar = viewModel.inputDOBCalendar

            val datePickerDialog = DatePickerDialog(this,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        val selectedDob = Calendar.getInstance()
                        // Only year, month and day are replaced, so the time of day from
                        // getInstance remains. The month is zero-based: picking March gives
                        // monthOfYear 2.
                        selectedDob.set(year, monthOfYear, dayOfMonth)

                        // Handles the date only after the user confirms it in the dialog.
                        handleSelectedDob(selectedDob)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            )

            // No dates in the future
            datePickerDialog.datePicker.maxDate = c.timeInMillis

            datePickerDialog.show()
        }
    }

    private fun handleSelectedDob(selectedDob: Calendar) {

        findViewById<EditText>(R.id.registrationInputDob)?.apply {
            // Uses the device locale, but with a fixed pattern; 5 March 1990 shows as 05/03/1990.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            setText(simpleDateFormat.format(selectedDob.time))
        }

        // The view model receives the Calendar itself, not the formatted text.
        viewModel.updateSelectedDate(selectedDob)

        val selectDobText: EditText = findViewById(R.id.registrationInputDob)
        // Clearing focus stops the date field from staying active after the dialog closes.
        selectDobText.clearFocus()
    }

    private fun displayError(throwable: Throwable) {
        val error: String?
        error = throwable.message

        // The throwable's message is shown as is and may be null.
        DialogHelper.createDialog(this, error)
    }
}
