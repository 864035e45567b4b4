/*
 * One result of checking the password form: the failing checks in the order they are tested, plus
 * RequestingChange while a change is in flight and ValidInput when all checks pass.
 */
package com.cylano.official.user_profile.password

sealed class PasswordInputValidationState {
    object NoInputProvided : PasswordInputValidationState()
    object PasswordTooShort : PasswordInputValidationState()
    object PasswordInvalid : PasswordInputValidationState()
    object PasswordIsSameAsCurrent : PasswordInputValidationState()
    object PasswordsDoNotMatch : PasswordInputValidationState()
    object RequestingChange : PasswordInputValidationState()
    object ValidInput : PasswordInputValidationState()
}
