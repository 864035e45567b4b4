/*
 * Selects which of the three password fields setPasswordField writes to.
 */
package com.cylano.official.user_profile.password

enum class PasswordType {
    CURRENT,
    NEW,
    CONFIRM_NEW
}
