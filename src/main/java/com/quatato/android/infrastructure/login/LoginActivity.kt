/*
 * Builds an admin login form in code and sends its input to a presenter fetched lazily from
 * OneInternalProvider, which drives the screen back through the LoginView callbacks. The activity
 * attaches itself to the presenter once the views exist and detaches in onDestroy. A back press
 * tells the presenter before the screen finishes. Every LoginView callback posts its work with
 * runOnUiThread, so the presenter may call it from any thread.
 */
package com.quatato.android.infrastructure.login

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.domain.authentication.ClientCredentials

/**
 * The admin login screen: user name, password and remember-me; errors are shown as dialogs and
 * the screen closes once logged in.
 */
class LoginActivity : Activity(), LoginView {

    /**
     * Nullable, and every use goes through a safe call, so if the provider returns null the button
     * and callbacks do nothing.
     */
    private val presenter: LoginPresenter? by lazy { OneInternalProvider.getLoginPresenter() }
    private lateinit var userName: EditText
    private lateinit var password: EditText
    private lateinit var rememberMe: CheckBox
    /**
     * Holds the single loading dialog on screen, or null when none is shown.
     */
    private var loading: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts 16 dp to pixels: at density 2.0 this gives 32 px of padding on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        userName = EditText(this).apply {
            id = R.id.th_login_user_name
            hint = "User"
            inputType = InputType.TYPE_CLASS_TEXT
        }
        password = EditText(this).apply {
            id = R.id.th_login_password
            hint = "Password"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        rememberMe = CheckBox(this).apply { text = "Remember me" }
        val login = Button(this).apply {
            id = R.id.th_login_button
            text = getString(R.string.th_button_ok)
            // Fields are read at click time, so the presenter gets the current text; a null text
            // is passed on as null.
            setOnClickListener { presenter?.login(userName.text?.toString(), password.text?.toString(), rememberMe.isChecked) }
        }
        layout.addView(TextView(this).apply { text = getString(R.string.th_sdk_settings_label) })
        layout.addView(userName)
        layout.addView(password)
        layout.addView(rememberMe)
        layout.addView(login)
        setContentView(layout)
        // Attached last, so any callback it makes finds the lateinit views already set.
        presenter?.attach(this)
    }

    override fun onDestroy() {
        presenter?.detach()
        // Dismisses a loading dialog that is still showing so it does not outlive the activity's
        // window.
        loading?.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        presenter?.close()
        super.onBackPressed()
    }

    override fun close() {
        // The isFinishing check makes repeated close calls harmless.
        runOnUiThread { if (!isFinishing) finish() }
    }

    override fun setClientCredentials(clientCredentials: ClientCredentials?) {
        runOnUiThread {
            // Null credentials leave the fields unchanged.
            clientCredentials?.let {
                userName.setText(it.user)
                password.setText(it.password)
            }
        }
    }

    override fun setRememberMe(rememberMe: Boolean) {
        runOnUiThread { this.rememberMe.isChecked = rememberMe }
    }

    override fun showLoadingDialog(show: Boolean) {
        runOnUiThread {
            // A second show while one is visible is ignored, so dialogs never stack; hiding with
            // none shown only clears null.
            if (show && loading == null) {
                loading = AlertDialog.Builder(this).setMessage(R.string.th_loading_label).setCancelable(false).show()
            } else if (!show) {
                loading?.dismiss()
                loading = null
            }
        }
    }

    private fun showError(message: Int) {
        runOnUiThread {
            // Each call opens a new dialog; pressing OK reports back through acknowledgeError.
            AlertDialog.Builder(this)
                .setTitle(R.string.th_error)
                .setMessage(message)
                .setPositiveButton(R.string.th_button_ok) { _, _ -> presenter?.acknowledgeError() }
                .show()
        }
    }

    override fun showTimeout() = showError(R.string.th_your_request_has_timed_out)

    override fun showMissingInternet() = showError(R.string.th_please_check_your_internet_connection)

    override fun showUnauthorized() = showError(R.string.th_incorrect_username_or_password_message)

    override fun showMissingUserName() = showError(R.string.th_entry_name_missing)

    override fun showMissingPassword() = showError(R.string.th_please_check_your_parameters_send)

    override fun showGenericError() = showError(R.string.th_something_went_wrong)
}
