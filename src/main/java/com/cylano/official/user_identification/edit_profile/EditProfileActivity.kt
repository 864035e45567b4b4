/*
 * Runs the edit-profile screen. It binds an injected view model to the layout, loads the user's
 * details in a coroutine at creation, and wires the gender and country dropdowns, a date-of-birth
 * picker and the save, change-password, preferences and close controls. LiveData from the view
 * model decides whether the change-password button shows and whether the save button is enabled.
 * Saving starts only after isValidUpdate succeeds. Its result either sets RESULT_OK with a success
 * message or is turned into an error message by displayError.
 */
package com.cylano.official.user_identification.edit_profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.databinding.ActivityEditProfileBinding
import com.cylano.official.user_identification.IdentityAnimatedActivity
import com.cylano.official.user_identification.password.ChangePasswordActivity
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.hideKeyboard
import com.cylano.official.util.extensions.inflateBinding
import com.cylano.official.util.extensions.setColourSpan
import com.cylano.official.util.extensions.setup
import com.cylano.official.util.extensions.visible
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jetbrains.anko.browse

class EditProfileActivity : IdentityAnimatedActivity()
{
    @Inject
    lateinit var viewModel: EditProfileViewModel
    lateinit var binding: ActivityEditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = inflateBinding(R.layout.activity_edit_profile)
        // The view model is attached to the binding before setupUi registers observers and before
        // the details load starts.
        binding.vm = viewModel

        setupUi()

        // The fetch runs in lifecycleScope, so it is cancelled if the activity is destroyed while
        // it is running.
        lifecycleScope.launch {
            viewModel.retrieveUserDetails()
        }
    }

    private fun setupUi()
    {
        val binding = binding.editProfileContentLayout

        viewModel.user.observe(this) { user ->
            binding.changePasswordButton.visibility = when (user != null && !user.isLoggedInViaSso) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.buttonEnabled.observe(this) { enabled ->
            binding.updateDetailsButton.isEnabled = enabled
            // A disabled button is dimmed to a third of full opacity.
            binding.updateDetailsButton.alpha = if (enabled) 1f else 0.33f
        }

        binding.editProfileInputGender.setup(R.array.registration_genders, R.layout.dropdown_item_identity)
        binding.editProfileInputCountry.setup(R.array.registration_countries, R.layout.dropdown_item_identity)

        val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.primaryRed))

        // Span range 0 to 1 colours only the first character of each of these four titles.
        binding.editProfileTextTitleGender.setColourSpan(0, 1, foregroundSpan)
        binding.editProfileTitleDob.setColourSpan(0, 1, foregroundSpan)
        binding.editProfileTitleCity.setColourSpan(0, 1, foregroundSpan)
        binding.editProfileTextTitleCountry.setColourSpan(0, 1, foregroundSpan)

        binding.updateDetailsButton.setOnClickListener {
            binding.editProfileInputFirstName.hideKeyboard()

            // On a failed validation, saveProfileChanges is not called, and the failure goes
            // through the same error mapping as a failed save.
            viewModel.isValidUpdate().onSuccess {
                saveProfileChanges()
            }.onFailure { error ->
                displayError(error)
            }
        }

        binding.changePasswordButton.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }

        binding.editProfileManagePrefsLink.setOnClickListener {
            // The GUID is appended straight onto the resource string, with no separator added
            // here.
            browse(getString(R.string.edit_profile_manage_prefs_link) + viewModel.getPrefCenterGuid())
        }
        this@EditProfileActivity.binding.imageClose.setOnClickListener {
            finish()
        }

        setupDobPicker()
    }

    private fun setupDobPicker()
    {
        val binding = binding.editProfileContentLayout

        binding.editProfileInputDob.setOnClickListener {
            val today = Calendar.getInstance()
            // The dialog opens on the date the view model currently holds, not on today.
            val cal = viewModel.inputDOBCalendar

            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // DatePicker months are zero-based, like Calendar.MONTH, so they pass through
                    // unchanged. The time of day stays at the moment of selection.
                    calendar.set(year, month, dayOfMonth)
                    handleSelectedDob(calendar)
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            // Capping at the current time blocks future birth dates.
            datePickerDialog.datePicker.maxDate = today.timeInMillis
            datePickerDialog.show()
        }
    }

    private fun handleSelectedDob(calendar: Calendar)
    {
        viewModel.updateSelectedDate(calendar)
        binding.editProfileContentLayout.editProfileInputDob.clearFocus()
    }

    private fun saveProfileChanges()
    {
        // The block runs only while the lifecycle is at least CREATED and is suspended otherwise.
        lifecycleScope.launchWhenCreated {
            val result = viewModel.saveProfileChanges()

            result.onSuccess {
                // RESULT_OK is set only on a successful save, so the calling screen can tell
                // whether anything changed.
                setResult(Activity.RESULT_OK)
                showSuccessMessage(getString(R.string.edit_profile_success),
                                   getString(R.string.edit_profile_success_message))
            }

            result.onFailure { error ->
                displayError(error)
            }
        }
    }

    private fun displayError(error: Throwable)
    {
        // A non-Gigya throwable yields a null code. That case, and any unlisted code such as 403,
        // shows the throwable's localized message, or an empty string if there is none.
        when ((error as? GigyaApiError)?.apiCode) {
            null -> showErrorMessage(getString(R.string.identity_error), error.localizedMessage ?: "")

            // Gigya error code for an invalid e-mail address
            152 -> showErrorMessage(getString(R.string.identity_error),
                                    getString(R.string.registration_error_invalid_email))

            // Gigya error code for a user below the minimum age
            2100 -> showErrorMessage(getString(R.string.identity_error),
                                     getString(R.string.registration_error_too_young))

            else -> showErrorMessage(getString(R.string.identity_error), error.localizedMessage ?: "")
        }
    }

    /**
     * This hook and the others below are the views and values that IdentityAnimatedActivity uses
     * when it animates the screen.
     */
    override val animationTargetY get() = binding.guideContent.y

    override val bottomOfScreen get() = binding.editProfileContentBounds.bottom.toFloat()

    override fun hideLayoutViews()
    {
        binding.editProfileTextTitle.gone()
        binding.editProfileAdditionalLayout.gone()
    }

    override fun showLayoutViews()
    {
        binding.editProfileTextTitle.visible()
        binding.editProfileAdditionalLayout.visible()
    }

    /**
     * The cast throws if the included layout's root is not a ConstraintLayout.
     */
    override val layoutToAnimate get() = binding.editProfileContentLayout.root as ConstraintLayout
}
