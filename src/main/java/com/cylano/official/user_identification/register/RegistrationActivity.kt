/*
 * Runs the first registration screen: the email form is checked through the injected view model
 * and, on success, its values travel as extras to RegistrationStepTwoActivity, while the three
 * social buttons start a login through SsoDelegate. The navigation target the caller supplied is
 * turned into a NavigationHandler in onCreate, then either forwarded to step two or invoked after
 * a finished social login. SsoDelegate's login-state stream, subscribed in onStart, feeds
 * processSsoLogin, which toggles buttons and progress bars and then finishes, shows a failure
 * dialog or moves on to step two. Every subscription is passed to add from DisposingActivity.
 */
package com.cylano.official.user_identification.register

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.cylano.official.R
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.base.DialogHelper
import com.cylano.official.base.DisposingActivity
import com.cylano.official.databinding.ActivityRegistrationBinding
import com.cylano.official.user_identification.NavigationHandler
import com.cylano.official.user_identification.NavigationHandlerFactory
import com.cylano.official.user_identification.SsoDelegate
import com.cylano.official.user_identification.login.LoginActivity
import com.cylano.official.util.extensions.inflateBinding
import com.cylano.official.util.extensions.setSpanStyle
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.enable
import com.cylano.official.util.extensions.disable
import com.cylano.official.util.extensions.visible

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import org.jetbrains.anko.intentFor

class RegistrationActivity : DisposingActivity() {

    @Inject
    lateinit var viewModel: RegistrationViewModel
    @Inject
    lateinit var ssoDelegate: SsoDelegate
    @Inject
    lateinit var navigationHandlerFactory: NavigationHandlerFactory
    @Inject
    lateinit var analyticsHelper: AnalyticsLifecycleHelper

    /**
     * Assigned only at the end of onCreate; the click listeners and processSsoLogin read it, which
     * works because they run only after onCreate has returned.
     */
    private lateinit var postLoginNavigationHandler: NavigationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateBinding<ActivityRegistrationBinding>(R.layout.activity_registration).apply { vm = viewModel }

        // Starting login and then calling finish replaces this screen instead of stacking on top
        // of it.
        findViewById<TextView>(R.id.registrationTextNoAccountLink).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        findViewById<Button>(R.id.registrationButtonRegistration).setOnClickListener {
            // checkFields yields a single result. An error goes to displayError and the screen
            // stays open. Success copies the registration token, the four form inputs and two
            // navigation values into extras and closes this screen. Only the payload and fixture
            // keys read in onCreate are forwarded, not the playlist or player ones.
            viewModel.checkFields()
                .subscribeBy(
                    onError = ::displayError,
                    onSuccess = {
                        startActivity(
                            intentFor<RegistrationStepTwoActivity>(
                                "REG_TOKEN_KEY" to viewModel.regToken,
                                "FIRST_NAME_KEY" to viewModel.inputFirstName,
                                "LAST_NAME_KEY" to viewModel.inputLastName,
                                "EMAIL_KEY" to viewModel.inputEmail,
                                "PASSWORD_KEY" to viewModel.inputPassword,
                                "NAVIGATE_ON_SUCCESS_KEY" to postLoginNavigationHandler.payload,
                                "NAVIGATE_ON_SUCCESS_KEY_FIXTURE" to postLoginNavigationHandler.liveMatch
                            )
                        )
                        finish()
                    }
                )
                .also { add(it) }
        }

        findViewById<TextView>(R.id.registrationTextMembership)
            .setSpanStyle(R.string.registration_alternate_sign_up, R.string.registration_alternate_sign_up_for_free, StyleSpan(Typeface.BOLD))

        findViewById<Button>(R.id.registrationButtonFacebook).setOnClickListener {
            // These provider strings must match the cases in processSsoLogin's when on
            // ssoResponse.type; Google is sent as googleplus in both places.
            ssoDelegate.login("facebook")
        }

        findViewById<Button>(R.id.registrationButtonGoogle).setOnClickListener {
            ssoDelegate.login("googleplus")
        }

        findViewById<Button>(R.id.registrationButtonTwitter).setOnClickListener {
            ssoDelegate.login("twitter")
        }

        findViewById<ImageView>(R.id.imageClose).setOnClickListener {
            finish()
        }
        // If the intent has no extras bundle, all four arguments are null. The factory receives
        // them in this order: payload, fixture, playlist, player.
        postLoginNavigationHandler = navigationHandlerFactory.get(
            intent.extras?.getParcelable("NAVIGATE_ON_SUCCESS_KEY"),
            intent.extras?.getParcelable("NAVIGATE_ON_SUCCESS_KEY_FIXTURE"),
            intent.extras?.getSerializable("NAVIGATE_ON_SUCCESS_KEY_PLAYLIST"),
            intent.extras?.getSerializable("NAVIGATE_ON_SUCCESS_KEY_PLAYER")
        )

    }

    override fun onStart() {
        super.onStart()

        // Subscribed on each start; every emitted SsoResponse goes to processSsoLogin and a stream
        // error goes to displayError.
        ssoDelegate.getLoginState()
            .subscribeBy(
                onError = ::displayError,
                onNext = ::processSsoLogin
            )
            .also { add(it) }
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.trackPageView(this, "Register", "Register", "register.page_view")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    private fun displayError(throwable: Throwable) {
        // Known API error codes get a localized message, anything else shows the raw message
        val message = when ((throwable as? GigyaApiError)?.apiCode) {
            151 -> getString(R.string.registration_error_passwords_dont_match)
            153 -> getString(R.string.registration_error_password_length)
            152 -> getString(R.string.registration_error_invalid_email)
            else -> throwable.message
        }
        DialogHelper.createDialog(this, message)
    }

    private fun processSsoLogin(ssoResponse: SsoDelegate.SsoResponse) {
        // Each response first hides all three bars and re-enables all three buttons, so only the
        // branch below decides what stays disabled or visible.
        findViewById<ProgressBar>(R.id.progressBarFacebook).gone()
        findViewById<ProgressBar>(R.id.progressBarTwitter).gone()
        findViewById<ProgressBar>(R.id.progressBarGoogle).gone()

        findViewById<Button>(R.id.registrationButtonFacebook).enable()
        findViewById<Button>(R.id.registrationButtonTwitter).enable()
        findViewById<Button>(R.id.registrationButtonGoogle).enable()

        when (ssoResponse) {
            is SsoDelegate.LoggingStartedResponse -> {
                // While a login runs, all three buttons are disabled and just the matching bar is
                // shown. For example, type twitter shows progressBarTwitter only; an unmatched
                // type shows no bar but still leaves the buttons disabled.
                findViewById<Button>(R.id.registrationButtonFacebook).disable()
                findViewById<Button>(R.id.registrationButtonTwitter).disable()
                findViewById<Button>(R.id.registrationButtonGoogle).disable()

                analyticsHelper.trackEvent("register.click")
                when (ssoResponse.type) {
                    "facebook" -> findViewById<ProgressBar>(R.id.progressBarFacebook).visible()
                    "twitter" -> findViewById<ProgressBar>(R.id.progressBarTwitter).visible()
                    "googleplus" -> findViewById<ProgressBar>(R.id.progressBarGoogle).visible()
                }
            }
            is SsoDelegate.LoggedInResponse -> {
                analyticsHelper.trackEvent("register.success", hashMapOf("type" to ssoResponse.loginType))
                // Hands the provider's account fields to the view model. The success dialog
                // appears only when that call completes, and its callback runs the stored
                // navigation before closing this screen.
                viewModel.loginExternal(
                    ssoResponse.uid,
                    ssoResponse.membershipType,
                    ssoResponse.membershipNumber,
                    ssoResponse.memberFirstName,
                    ssoResponse.memberLastName,
                    ssoResponse.memberSocialProviders,
                    ssoResponse.age,
                    ssoResponse.country,
                    ssoResponse.adobeGUID,
                    ssoResponse.playlist
                )
                    .subscribeBy(
                        onError = ::displayError,
                        onComplete = {
                            DialogHelper.createDialog(this, "Sso login Successful!") {
                                // The handler gets this activity as its context, so it is called
                                // before finish.
                                postLoginNavigationHandler.handle(this)
                                finish()
                            }
                        }
                    )
                    .also { add(it) }
            }
            is SsoDelegate.LogInFailureResponse -> {
                analyticsHelper.trackEvent("register.fail", hashMapOf("type" to ssoResponse.ssoType))
                // On failure the dialog's callback closes the registration screen instead of
                // letting the user retry.
                DialogHelper.createDialog(this, "Sso login Unsuccessful! ${ssoResponse.reason}.") {
                    finish()
                }
            }
            is SsoDelegate.PendingRegistrationResponse -> {
                // A social account that still needs registration goes to step two with the
                // provider's token and SSO_REG_TOKEN_KEY set to true. Unlike the email path, no
                // form inputs are sent.
                startActivity(
                    intentFor<RegistrationStepTwoActivity>(
                        "REG_TOKEN_KEY" to ssoResponse.regToken,
                        "SSO_REG_TOKEN_KEY" to true,
                        "NAVIGATE_ON_SUCCESS_KEY" to postLoginNavigationHandler.payload,
                        "NAVIGATE_ON_SUCCESS_KEY_FIXTURE" to postLoginNavigationHandler.liveMatch
                    )
                )
                finish()
            }
        }
    }
}

private const val ANALYTICS_PAGE_NAME = "Register"

private const val SWRVE_PAGE_NAME = "register.page_view"
