/*
 * Drives the admin login view from a FlowStore. attach pushes the stored credentials and the
 * remember-me flag to the view once, then starts three collectors in presenterScope that keep the
 * loading dialog, the closing of the screen and the error messages in step with the state. login,
 * close and acknowledgeError only check input or dispatch actions. Any view change they cause
 * comes back through those collectors rather than being made directly.
 */
package com.quatato.android.infrastructure.login

import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.infrastructure.authentication.AuthenticationAction
import com.quatato.android.infrastructure.authentication.selectClientCredentials
import com.quatato.android.infrastructure.authentication.selectRememberMe
import com.quatato.android.infrastructure.configuration.rawSiteKey
import com.quatato.android.infrastructure.configuration.thinstanceUrl
import com.quatato.android.state.QuatatoState
import com.quatato.android.state.map
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The admin login: checks the fields, starts the login (PerformLoginEpic does it), and shows the
 * loading dialog, the stored credentials and the login errors from the state.
 */
internal class StateConnectedLoginPresenter @JvmOverloads constructor(
    private val store: FlowStore<QuatatoState>,
    logger: Logger = Logger,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers,
) : BasePresenter<LoginView>(logger, dispatchers), LoginPresenter {

    /**
     * Each collector reaches the view through the nullable view property, so a call made while no
     * view is held is skipped.
     */
    override fun attach(theView: LoginView) {
        super.attach(theView)
        // These values are read once from the current snapshot rather than collected, so later
        // credential changes in the state do not refill the fields.
        theView.setClientCredentials(selectClientCredentials(store.state))
        theView.setRememberMe(selectRememberMe(store.state))
        presenterScope.launch {
            // distinctUntilChanged drops repeated values, so an unrelated state change does not
            // show or hide the dialog again.
            store.stateFlow.map(LoginSelectors.isLoginScreenLoading).distinctUntilChanged()
                .collect { view?.showLoadingDialog(it) }
        }
        presenterScope.launch {
            // Only a false value acts and true is ignored, so this collector can close the view
            // but never reopens it.
            store.stateFlow.map(LoginSelectors.isLoginScreenOpen).distinctUntilChanged()
                .collect { open -> if (!open) view?.close() }
        }
        presenterScope.launch {
            store.stateFlow.map(LoginSelectors.loginErrors).distinctUntilChanged()
                .collect { (code, throwable) ->
                    when {
                        // When both values are null there is no error, and nothing is shown.
                        code == null && throwable == null -> Unit
                        // The status code is checked before the throwable type, so a 403 that also
                        // carries a timeout exception still shows unauthorized. A code of 500 with
                        // no matching throwable falls through to the generic error.
                        code == 401 || code == 403 -> view?.showUnauthorized()
                        throwable is java.net.SocketTimeoutException -> view?.showTimeout()
                        throwable is java.net.UnknownHostException -> view?.showMissingInternet()
                        else -> view?.showGenericError()
                    }
                }
        }
    }

    override fun login(username: String?, password: String?, rememberMe: Boolean) {
        when {
            // The username is checked first, so when both fields are blank only the
            // missing-username message shows. isNullOrBlank also treats "   " as missing.
            username.isNullOrBlank() -> view?.showMissingUserName()
            // Once both checks pass, smart casts make both values non-null. They are trimmed
            // before sending, so " ada " goes out as "ada". The site key and instance URL come
            // from the current state, not from the view.
            password.isNullOrBlank() -> view?.showMissingPassword()
            else -> store.dispatch(
                AuthenticationAction.PerformLoginStart(
                    ClientCredentials(username.trim(), password.trim(), rawSiteKey(store.state), thinstanceUrl(store.state)),
                    rememberMe,
                )
            )
        }
    }

    override fun close() {
        // The view is not closed here; the open-state collector started in attach closes it when
        // the state reports the screen closed.
        store.dispatch(closeLoginScreen())
    }

    override fun acknowledgeError() {
        store.dispatch(AuthenticationAction.ClearLoginError)
    }
}
