/*
 * Runs the login screen: an email login through the view model in a coroutine, social logins whose
 * progress arrives as a stream from the SSO delegate, and links to registration and password
 * reset. The post-login navigation handler is built from the launching intent's extras as the last
 * step of onCreate. Click handlers and SSO responses read it only later, so that order must hold.
 * A successful login sets RESULT_OK, shows a success message and then lets the handler navigate.
 * The animation overrides slide the scrolling form in and out for the animated base activity.
 */
package com.cylano.official.user_identification.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.analytics.AnalyticsLifecycleHelper
import com.cylano.official.api.gigya.GigyaApiError
import com.cylano.official.databinding.ActivityArsenalLoginBinding
import com.cylano.official.user_identification.IdentityAnimatedActivity
import com.cylano.official.user_identification.NavigationHandler
import com.cylano.official.user_identification.NavigationHandlerFactory
import com.cylano.official.user_identification.SsoDelegate
import com.cylano.official.user_identification.password.ResetPasswordActivity
import com.cylano.official.user_identification.register.RegistrationActivity
import com.cylano.official.user_identification.register.RegistrationStepTwoActivity
import com.cylano.official.util.extensions.disable
import com.cylano.official.util.extensions.enable
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.getScreenHeight
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.hideKeyboard
import com.cylano.official.util.extensions.inflateBinding
import com.cylano.official.util.extensions.visible
import io.reactivex.rxkotlin.subscribeBy
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor

class LoginActivity : IdentityAnimatedActivity() {
    @Inject lateinit var viewModel: LoginViewModel
    @Inject lateinit var analyticsHelper: AnalyticsLifecycleHelper
    @Inject lateinit var ssoDelegate: SsoDelegate
    @Inject lateinit var navigationHandlerFactory: NavigationHandlerFactory
    /**
     * Assigned only at the end of onCreate from the intent extras; every success path and every
     * hand-off to registration reads its payload and liveMatch, so it must not be read before
     * onCreate finishes.
     */
    private lateinit var postLoginNavigationHandler: NavigationHandler

    /**
     * Each view getter below reads this on every access, so none of them may be used before
     * onCreate assigns it.
     */
    private lateinit var binding: ActivityArsenalLoginBinding

    // The views of activity_arsenal_login and its included login_arsenal_layout.
    private val loginButtonFacebook get() = binding.contentLayoutLogin.loginButtonFacebook
    private val loginButtonGoogle get() = binding.contentLayoutLogin.loginButtonGoogle
    private val loginButtonLogIn get() = binding.contentLayoutLogin.loginButtonLogIn
    private val loginButtonSignIn get() = binding.contentLayoutLogin.loginButtonSignIn
    private val loginButtonTwitter get() = binding.contentLayoutLogin.loginButtonTwitter
    private val loginInputUsername get() = binding.contentLayoutLogin.loginInputUsername
    private val loginSignUpMessage get() = binding.contentLayoutLogin.loginSignUpMessage
    private val loginTextForgotPassword get() = binding.contentLayoutLogin.loginTextForgotPassword
    private val loginTextNoAccountLink get() = binding.contentLayoutLogin.loginTextNoAccountLink
    private val progressBarFacebook get() = binding.contentLayoutLogin.progressBarFacebook
    private val progressBarTwitter get() = binding.contentLayoutLogin.progressBarTwitter
    private val progressBarGoogle get() = binding.contentLayoutLogin.progressBarGoogle
    private val contentLayoutLogin get() = binding.contentLayoutLogin.root
    private val loginTextTitle get() = binding.loginTextTitle
    private val loginTextSubtitle get() = binding.loginTextSubtitle
    private val imageClose get() = binding.imageClose
    private val guideContent get() = binding.guideContent
    private val scrollViewFix get() = binding.scrollViewFix

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = inflateBinding<ActivityArsenalLoginBinding>(R.layout.activity_arsenal_login)
        // The view model is bound to the layout before any listener is set, so data binding can
        // fill the form fields the login call reads.
        binding.vm = viewModel

        loginTextNoAccountLink.setOnClickListener {
            // The navigation payload and live match are passed on so that registration can
            // continue to the same destination after sign-up; finish() takes login off the back
            // stack.
            startActivity(intentFor<RegistrationActivity>(
                    "NAVIGATE_ON_SUCCESS_KEY" to postLoginNavigationHandler.payload,
                    "NAVIGATE_ON_SUCCESS_KEY_FIXTURE" to postLoginNavigationHandler.liveMatch))
            finish()
        }

        loginButtonSignIn.setOnClickListener {
            // Does the same as the no-account link: both open registration with the same extras.
            startActivity(intentFor<RegistrationActivity>(
                    "NAVIGATE_ON_SUCCESS_KEY" to postLoginNavigationHandler.payload,
                    "NAVIGATE_ON_SUCCESS_KEY_FIXTURE" to postLoginNavigationHandler.liveMatch))
            finish()
        }

        loginTextForgotPassword.setOnClickListener {
            // Unlike the registration links, this does not finish, so going back from password
            // reset returns to this screen.
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }

        loginButtonLogIn.setOnClickListener {
            loginInputUsername.hideKeyboard()
            analyticsHelper.trackEvent("login.click")

            // lifecycleScope cancels this coroutine if the activity is destroyed before login
            // returns. Nothing stops a second tap from starting another login.
            lifecycleScope.launch {
                viewModel.login()
                        .onSuccess {
                            val attributes = HashMap<String, String>()
                            attributes["type"] = "email"
                            analyticsHelper.trackEvent("login.success", attributes)
                            // The result is set before the message, and navigation runs only in
                            // the message's completion callback, so the handler navigates after
                            // the user has seen the success text.
                            setResult(Activity.RESULT_OK)
                            showSuccessMessage(getString(R.string.login_successful), "") {
                                postLoginNavigationHandler.handle(this@LoginActivity)
                            }
                        }
                        .onFailure { displayError(it) }
            }
        }

        loginButtonFacebook.setOnClickListener {
            // These provider strings must match the ones processSsoLogin checks in
            // LoggingStartedResponse, or no progress bar is shown for that provider.
            ssoDelegate.login("facebook")
        }

        loginButtonGoogle.setOnClickListener {
            ssoDelegate.login("googleplus")
        }

        loginButtonTwitter.setOnClickListener {
            ssoDelegate.login("twitter")
        }

        imageClose.setOnClickListener {
            finish()
        }

        highlightPrivacyPolicyLink()

        // A missing extra, or missing extras altogether, gives null; the factory receives all four
        // values, nullable, in this order.
        val updatedServiceExternalCode: Parcelable? = intent.extras?.getParcelable("NAVIGATE_ON_SUCCESS_KEY")
        val fixtureId: Parcelable? = intent.extras?.getParcelable("NAVIGATE_ON_SUCCESS_KEY_FIXTURE")
        val playlistId: Serializable? = intent.extras?.getSerializable("NAVIGATE_ON_SUCCESS_KEY_PLAYLIST")
        val playerId: Serializable? = intent.extras?.getSerializable("NAVIGATE_ON_SUCCESS_KEY_PLAYER")
        postLoginNavigationHandler = navigationHandlerFactory.get(
            updatedServiceExternalCode,
            fixtureId,
            playlistId,
            playerId
        )
    }

    override fun onStart() {
        super.onStart()
        // Subscribes again on every start; the disposable is passed to add. Each emitted response
        // goes to processSsoLogin and a stream error goes to displayError.
        add(ssoDelegate.getLoginState()
                .subscribeBy(
                        onNext = this::processSsoLogin,
                        onError = this::displayError
                ))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from password reset logs another page view.
        analyticsHelper.trackPageView(this, "Login", "Login", "login.page_view")
    }

    /**
     * Overrides the callback with an empty body and does not call super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) { // ktlint-disable max-line-length
        // Permission results are not used on this screen.
    }

    @Suppress("LongMethod")
    private fun processSsoLogin(ssoResponse: SsoDelegate.SsoResponse) {
        // Every response first clears all progress bars and re-enables all buttons, so only a
        // LoggingStartedResponse leaves them disabled. A type other than the three known strings
        // leaves the buttons disabled with no bar visible.
        progressBarFacebook.gone()
        progressBarTwitter.gone()
        progressBarGoogle.gone()

        loginButtonFacebook.enable()
        loginButtonTwitter.enable()
        loginButtonGoogle.enable()

        when (ssoResponse) {
            is SsoDelegate.LoggingStartedResponse -> {
                loginButtonFacebook.disable()
                loginButtonTwitter.disable()
                loginButtonGoogle.disable()

                analyticsHelper.trackEvent("login.click")

                when (ssoResponse.type) {
                    "facebook" -> {
                        progressBarFacebook.visible()
                    }
                    "twitter" -> {
                        progressBarTwitter.visible()
                    }
                    "googleplus" -> {
                        progressBarGoogle.visible()
                    }
                }
            }

            is SsoDelegate.LoggedInResponse -> {
                // "login.success" is logged with the SSO login type before loginExternal runs. If
                // loginExternal then fails, displayError also logs "login.fail" with type "email".
                val ssoAttributes = HashMap<String, String>()
                ssoAttributes["type"] = ssoResponse.loginType
                analyticsHelper.trackEvent("login.success", ssoAttributes)

                // The success message and navigation run only after loginExternal completes; a
                // failure shows the error message instead.
                add(viewModel.loginExternal(
                        ssoResponse.uid,
                        ssoResponse.membershipType,
                        ssoResponse.membershipNumber,
                        ssoResponse.memberFirstName,
                        ssoResponse.memberLastName,
                        ssoResponse.memberSocialProviders,
                        ssoResponse.age,
                        ssoResponse.country,
                        ssoResponse.adobeGUID,
                        ssoResponse.playlist)
                        .subscribeBy(
                                onComplete = {
                                    setResult(Activity.RESULT_OK)
                                    showSuccessMessage(getString(R.string.login_successful), "") {
                                        postLoginNavigationHandler.handle(this@LoginActivity)
                                    }
                                },
                                onError = this::displayError
                        ))
            }

            is SsoDelegate.LogInFailureResponse -> {
                // The failure is logged with the SSO type, but the message has no detail text,
                // unlike displayError.
                val ssoAttributes = HashMap<String, String>()
                ssoAttributes["type"] = ssoResponse.ssoType
                analyticsHelper.trackEvent("login.fail", ssoAttributes)

                showErrorMessage(getString(R.string.login_unsuccessful), "")
            }

            is SsoDelegate.PendingRegistrationResponse -> {
                // SSO registration that is still pending continues at step two with the
                // registration token, the flag marking it as SSO, and the same navigation extras;
                // this screen then finishes.
                startActivity(intentFor<RegistrationStepTwoActivity>(
                        "REG_TOKEN_KEY" to ssoResponse.regToken,
                        "SSO_REG_TOKEN_KEY" to true,
                        "NAVIGATE_ON_SUCCESS_KEY" to postLoginNavigationHandler.payload,
                        "NAVIGATE_ON_SUCCESS_KEY_FIXTURE" to postLoginNavigationHandler.liveMatch
                ))
                finish()
            }
        }
    }

    /**
     * Colours the link phrase inside the sign-up message and makes it open the privacy policy URL
     * in a browser.
     */
    private fun highlightPrivacyPolicyLink() {

        val onTermsLinkClickListener = fun () {
            browse(getString(R.string.identity_privacy_policy_url))
        }

        with(loginSignUpMessage) {
            val trackingConsentLoginColor = getColour(R.color.primaryRed)

            val text = resources.getString(R.string.login_sign_up_message)
            val subText = resources.getString(R.string.login_sign_up_message_link)
            val startIndex = text.indexOf(subText)
            val endIndex = startIndex + subText.length
            val spannableString = SpannableString(text)

            // A missing link text (indexOf gives -1) skips both spans and leaves
            // the laid-out text unchanged. For example, "Read our privacy policy" with link
            // "privacy policy" gives start 9 and end 23.
            if (startIndex >= 0 && endIndex <= text.length) {
                // Both spans use the same range, so the coloured text is exactly the clickable
                // text; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside them.
                spannableString.setSpan(ForegroundColorSpan(trackingConsentLoginColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTermsLinkClickListener()
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the TextView does not pass touches to the
                // ClickableSpan, so the link would not respond.
                movementMethod = LinkMovementMethod.getInstance()
                setText(SpannableString(spannableString))
            }
        }
    }

    /**
     * Tracks "login.fail" with type "email" whatever the source, so errors from SSO streams are
     * also logged as email failures.
     */
    private fun displayError(error: Throwable) {
        val attributes = HashMap<String, String>()
        attributes["type"] = "email"
        analyticsHelper.trackEvent("login.fail", attributes)

        // Gigya API code 403042 gets a dedicated invalid-login message
        val errorMessage = (error as? GigyaApiError)?.apiCode?.let {
            when (it) {
                403042 -> getString(R.string.login_error_invalid_login)
                else -> {
                    null
                }
            }
        }

        showErrorMessage(getString(R.string.login_unsuccessful),
                errorMessage ?: "")
    }

    override val animationTargetY: Float
        get() = guideContent.y

    override val bottomOfScreen: Float
        get() = getScreenHeight().toFloat()

    /**
     * The titles vanish at once; the form slides down to the screen height and is set to gone only
     * when the animation ends.
     */
    override fun hideLayoutViews() {

        loginTextTitle.gone()
        loginTextSubtitle.gone()

        scrollViewFix.animate()
                .y(bottomOfScreen)
                .setInterpolator(FastOutLinearInInterpolator())
                .setDuration(animOuTime)
                .withEndAction {
                    scrollViewFix.gone()
                }
                .start()
    }

    override fun showLayoutViews() {
        loginTextTitle.visible()
        // An empty subtitle stays hidden, so no blank line is left under the title.
        if (loginTextSubtitle.text.isNotEmpty()) {
            loginTextSubtitle.visible()
        }
        scrollViewFix.visible()

        scrollViewFix.animate()
                .y(this.animationTargetY + layoutToAnimate.getHeight())
                .setInterpolator(LinearOutSlowInInterpolator())
                .setDuration(animInTime)
                .start()
    }

    override val layoutToAnimate: ConstraintLayout
        get() = contentLayoutLogin as ConstraintLayout
}

/**
 * This holds the same string that onResume passes as a literal to trackPageView for the page name.
 */
private const val ANALYTICS_PAGE_NAME = "Login"

/**
 * This holds the same string that onResume passes as a literal to trackPageView as the page-view
 * event.
 */
private const val SWRVE_PAGE_NAME = "login.page_view"
