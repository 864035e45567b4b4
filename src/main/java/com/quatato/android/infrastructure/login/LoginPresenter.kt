/*
 * Actions a presenter performs for its LoginView: log in, close, and acknowledge an error.
 */
package com.quatato.android.infrastructure.login

import com.quatato.sdk.mvp.UiPresenter

/**
 * Login screen presenter.
 */
interface LoginPresenter : UiPresenter<LoginView>  {

  fun login(username: String?, password: String?, rememberMe: Boolean)
  fun close()
  fun acknowledgeError()
}
