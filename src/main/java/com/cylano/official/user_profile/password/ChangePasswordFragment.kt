/*
 * Runs a password-change form inside a bottom sheet dialog, sending each typed password to
 * ChangePasswordViewModel under its PasswordType and starting the change from the button. Three
 * view-model flows are observed as LiveData tied to the view lifecycle. The change state drives
 * the loading indicator, locks the inputs, shows a popup built from a JSON error and closes the
 * sheet on success. The validation state sets the hint text and its colour, and canChangePassword
 * enables the button. On every start, the sheet is forced to full height, expanded and not
 * draggable.
 */
package com.cylano.official.user_profile.password

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.cylano.official.R
import com.cylano.official.data.model.ErrorObject
import com.cylano.official.databinding.FragmentChangePasswordBinding
import com.cylano.official.util.extensions.getColorCompat
import com.cylano.official.util.extensions.hideKeyboard
import com.cylano.official.util.extensions.onEditorAction
import com.cylano.official.util.extensions.onTextChanged
import com.cylano.official.util.extensions.onTouched
import com.cylano.official.util.extensions.showPopupDialog
import com.cylano.official.util.extensions.toast
import com.cylano.official.util.extensions.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class ChangePasswordFragment :
    Hilt_ChangePasswordFragment(R.layout.fragment_change_password, true, false, true) {

    override val screenNameForTracking: String = "Forgotten Password Page"
    override val screenClassForTracking: String = javaClass.simpleName

    private val binding: FragmentChangePasswordBinding by viewBinding { FragmentChangePasswordBinding.bind(it) }
    private val viewModel: ChangePasswordViewModel by viewModels()
    /**
     * Read first in onStart, when the dialog exists; the lazy value then stays cached, and a null
     * result makes setFullScreen skip the behaviour changes.
     */
    private val bottomSheet by lazy { dialog as? BottomSheetDialog }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the button label are set up before the observers, so the first emitted
        // states land on an already configured view.
        with(binding) {
            setupUi(this)
            setupObservers(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on each start, since the dialog window and its sheet behaviour are available only
        // once the dialog is shown.
        setFullScreen()
    }

    private fun setFullScreen() {
        // An expanded, non-draggable sheet cannot be swiped down while the user types.
        bottomSheet?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        // Stretches the view's container to the full screen height; if the parent is not a
        // ViewGroup the method stops here.
        val parent = requireView().parent as? ViewGroup ?: return
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    // Hides the keyboard and drops focus when the IME "done" action is pressed
    private fun TextView.clearFocusAndHideKeyboard(action: Int): Boolean =
        if (action == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            clearFocus()
            true
        } else false

    private fun setupUi(binding: FragmentChangePasswordBinding) {
        // Each field reports every text change to the view model tagged with its own type, so the
        // view model holds all three values for validation and the request.
        fun EditText.configure(passwordType: PasswordType) {
            onTextChanged(viewLifecycleOwner) {
                viewModel.setPasswordField(
                    type = passwordType,
                    password = it
                )
            }

            // The listener's result is that of clearFocusAndHideKeyboard, so only the Done action
            // is consumed and any other action goes to default handling.
            onEditorAction(viewLifecycleOwner) { _, actionId, _ ->
                clearFocusAndHideKeyboard(actionId)
            }

            transformationMethod = PasswordTransformationMethod()
        }

        with(binding) {
            currentPwEditText.configure(PasswordType.CURRENT)
            newPwEditText.configure(PasswordType.NEW)
            confirmNewPwEditText.configure(PasswordType.CONFIRM_NEW)

            // Tapping the background hides the keyboard; returning true consumes the touch.
            root.onTouched(viewLifecycleOwner) { v, _ ->
                v.hideKeyboard()
                true
            }

            closeButton.setOnClickListener { dismiss() }

            with(changePassButton) {
                // The click is ignored while canChangePassword keeps the button disabled.
                root.setOnClickListener { viewModel.changePassword() }
                label.text = resources.getString(R.string.change_pass_title)
                icon.isVisible = false
            }
        }
    }

    private fun setupObservers(binding: FragmentChangePasswordBinding) {
        with(binding) {
            viewModel.getPasswordState().asLiveData().observe(viewLifecycleOwner) {
                val isChanging = it is ChangePasswordState.Changing
                val isChangeError = it is ChangePasswordState.ChangeError
                val isSuccess = it is ChangePasswordState.Success

                loadingIndicator.isVisible = isChanging

                // The fields and their titles are disabled at half opacity only while Changing,
                // and restored for every other state.
                listOf(
                    currentPwEditText,
                    currentPwEditTextTitle,
                    newPwEditText,
                    newPwEditTextTitle,
                    confirmNewPwEditText,
                    confirmNewPwEditTextTitle
                ).forEach {
                    it.isEnabled = !isChanging
                    it.alpha = if (!isChanging) 1f else .5f
                }

                if (isChangeError) {
                    with((it as ChangePasswordState.ChangeError)) {
                        // msg must hold ErrorObject JSON; a null msg is passed on as an empty
                        // string, and no decoding exception is caught here.
                        Json.decodeFromString<ErrorObject>(msg.orEmpty())
                            .apply {
                                showPopupDialog(
                                    context = requireContext(),
                                    title = R.string.identity_error,
                                    positiveButtonText = R.string.profile_ok_button,
                                    negativeButtonText = R.string.profile_ok_button,
                                    text = errorDetails
                                )
                            }
                    }
                }

                // On success the sheet closes and a confirmation toast is shown.
                if (isSuccess) {
                    dismiss()
                    toast(getString(R.string.identity_password_changed_message))
                }
            }

            viewModel.passwordInputValidation.asLiveData().observe(viewLifecycleOwner) {
                // Maps each validation state to its message; any state not listed, such as
                // ValidInput, gets the "valid" text.
                errorMsg.text = when (it) {
                    is PasswordInputValidationState.PasswordIsSameAsCurrent -> getString(
                        R.string.profile_password_new_pw_same_as_current
                    )
                    is PasswordInputValidationState.PasswordTooShort -> getString(
                        R.string.profile_password_too_short
                    )
                    is PasswordInputValidationState.PasswordsDoNotMatch -> getString(
                        R.string.profile_password_no_match
                    )
                    is PasswordInputValidationState.RequestingChange -> getString(
                        R.string.profile_password_changing
                    )
                    is PasswordInputValidationState.PasswordInvalid -> getString(
                        R.string.profile_password_valid_warning
                    )
                    is PasswordInputValidationState.NoInputProvided -> getString(
                        R.string.profile_edit_password_intro
                    )
                    else -> getString(
                        R.string.profile_edit_password_valid
                    )
                }

                // Black is used only for NoInputProvided and ValidInput; every other state,
                // including RequestingChange, is shown in red.
                val textColor =
                    if (it is PasswordInputValidationState.NoInputProvided || it is PasswordInputValidationState.ValidInput) R.color.black_75
                    else R.color.primaryRed

                errorMsg.setTextColor(requireContext().getColorCompat(textColor))
            }

            // Mirrors the input fields: the button is fully opaque when a change is allowed and
            // dimmed to half opacity otherwise.
            viewModel.canChangePassword.asLiveData().observe(viewLifecycleOwner) { can ->
                with(changePassButton.root) {
                    isEnabled = can
                    alpha = if (can) 1f else .5f
                }
            }
        }
    }

}
