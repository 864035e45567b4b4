package com.zalbetia.mxo.internal.designtime.login.state

/**
 * Opening and closing the design time login screen.
 */
internal sealed class LoginAction {
    object OpenLoginScreen : LoginAction()

    object CloseLoginScreen : LoginAction()
}
