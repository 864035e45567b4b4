/*
 * Holds the three fields of a change-password form, checks them as the user types, and submits the
 * change through gigyaHelper. Callers write each field through setPasswordField. Whenever any
 * field or the request state changes, both combined flows re-run: one gives a boolean for allowing
 * submission and the other gives a single validation result. changePassword marks the request as
 * Changing, which makes both flows report the form as busy, then sets Success or ChangeError from
 * the result.
 */
package com.cylano.official.user_profile.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylano.official.user_profile.GigyaHelper

import com.cylano.official.util.GigyaConstants.MIN_PASSWORD_CHARACTER
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

// Password validation constants
private const val specialCharacters = ".*[!&^%\$#@()/_*+-]?=~"

/**
 * Requires more than five characters and at least one uppercase letter, one lowercase letter, one
 * digit and one character from specialCharacters; for example "Abc12!" passes, while "abc12!"
 * fails for lacking an uppercase letter.
 */
private fun isValidPassword(password: String): Boolean {
    if (password.length <= 5) return false
    if (password.none { char -> char.isUpperCase() }) return false
    if (password.none { char -> char.isLowerCase() }) return false
    if (password.none { char -> char.isDigit() }) return false
    if (specialCharacters.none { specialChar -> password.contains(specialChar) }) return false
    return true
}

class ChangePasswordViewModel @Inject constructor(
    private val gigyaHelper: GigyaHelper
) : ViewModel() {

    private val currentPasswordField = MutableStateFlow("")
    private val newPasswordField = MutableStateFlow("")
    private val confirmNewPasswordField = MutableStateFlow("")
    private val passwordState = MutableStateFlow<ChangePasswordState>(ChangePasswordState.Idle)

    /**
     * True only when all six checks hold; the new and current passwords are compared untrimmed, so
     * "Abc12!" and "Abc12! " count as different.
     */
    val canChangePassword = combine(
        currentPasswordField,
        newPasswordField,
        confirmNewPasswordField,
        passwordState
    ) { currentPassword, password, confirmedPassword, state ->
        listOf(
            password.trim().length > 5,
            isValidPassword(password.trim()),
            password != currentPassword,
            password == confirmedPassword,
            currentPassword.trim().length > 5,
            state != ChangePasswordState.Changing
        )
        .all { it }
    }


    /**
     * The checks run in order and the first failure wins, so a pair that is both too short and
     * mismatched reports PasswordTooShort rather than PasswordsDoNotMatch.
     */
    val passwordInputValidation: Flow<PasswordInputValidationState> =
        combine(
            currentPasswordField,
            newPasswordField,
            confirmNewPasswordField,
            passwordState,
        ) { currentPassword, password, confirmedPassword, state ->
            if (state is ChangePasswordState.Changing) {
                return@combine PasswordInputValidationState.RequestingChange
            }

            if (password.isBlank() || confirmedPassword.isBlank()) {
                return@combine PasswordInputValidationState.NoInputProvided
            }

            if (
                listOf(
                    currentPassword.trim().length < MIN_PASSWORD_CHARACTER,
                    password.trim().length < MIN_PASSWORD_CHARACTER,
                    confirmedPassword.trim().length < MIN_PASSWORD_CHARACTER
                ).any { it }
            ) {
                return@combine PasswordInputValidationState.PasswordTooShort
            }

            if (listOf(password, confirmedPassword).any { !isValidPassword(it) })
                return@combine PasswordInputValidationState.PasswordInvalid

            if (currentPassword == password) return@combine PasswordInputValidationState.PasswordIsSameAsCurrent
            if (password != confirmedPassword) return@combine PasswordInputValidationState.PasswordsDoNotMatch

            return@combine PasswordInputValidationState.ValidInput
        }

    fun setPasswordField(type: PasswordType, password: String) {
        when(type) {
            PasswordType.CURRENT -> currentPasswordField.value = password
            PasswordType.NEW -> newPasswordField.value = password
            PasswordType.CONFIRM_NEW -> confirmNewPasswordField.value = password
        }
    }

    fun changePassword() {
        viewModelScope.launch {
            // Set before the call, so both combined flows treat the form as busy while the request
            // runs.
            passwordState.value = ChangePasswordState.Changing

            val result = gigyaHelper.changePassword(
                currentPasswordField.value.trim(),
                newPasswordField.value.trim()
            )

            if (result.isSuccess) {
                passwordState.value = ChangePasswordState.Success
            }

            // A failure yields ChangeError with no code and the exception's message.
            result.exceptionOrNull()?.let {
                passwordState.value = ChangePasswordState.ChangeError(null, it.message)
            }

        }
    }

    /**
     * Returns the backing mutable flow itself, so any value a caller writes here also feeds both
     * combined flows.
     */
    fun getPasswordState(): MutableStateFlow<ChangePasswordState> {
        return passwordState
    }

}
