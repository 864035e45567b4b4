/*
 * Commands a LoginView implements: closing, filling in credentials and the remember-me flag,
 * toggling the loading dialog, and showing one message for each kind of error.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.sdk.mvp.UiView

/**
 * Simple login view.
 */
interface LoginView : UiView {

    fun close()

    fun setClientCredentials(clientCredentials: ClientCredentials?)

    fun setRememberMe(rememberMe: Boolean)

    // Set the loading configuration state.
    fun showLoadingDialog(show: Boolean)

    // Error feedback.
    fun showTimeout()
    fun showMissingInternet()
    fun showUnauthorized()
    fun showMissingUserName()
    fun showMissingPassword()
    fun showGenericError()
}
