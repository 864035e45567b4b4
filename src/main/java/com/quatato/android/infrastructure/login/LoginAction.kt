package com.quatato.android.infrastructure.login

/**
 * Opening and closing the admin login screen.
 */
sealed class LoginAction {
    object OpenLoginScreen : LoginAction()
    object CloseLoginScreen : LoginAction()
}
