/*
 * Stages of a password change: idle, in flight, succeeded, or failed with an optional code and
 * message.
 */
package com.cylano.official.user_profile.password

sealed class ChangePasswordState {
    object Idle : ChangePasswordState()
    object Changing : ChangePasswordState()
    data class ChangeError(val code: Int?, val msg: String?) : ChangePasswordState()
    object Success: ChangePasswordState()
}
