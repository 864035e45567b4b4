/*
 * Runs the password-reset screen: the user enters an email, and the screen asks the injected view
 * model to reset the password, then shows the outcome. onCreate inflates the data-bound layout and
 * hands it the view model. It wires the reset button to hide the keyboard and launch the request
 * in lifecycleScope, and wires the close image to finish. Success shows a confirmation message.
 * Failure goes through displayError, which picks the error text from the exception's code. The
 * hide and show overrides and the three position properties drive the base class's slide
 * animation. setDoubleSpanOnMessaging builds the alternate-reset text with a red browser link and
 * a bold phrase.
 */
package com.cylano.official.user_identification.password

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.api.gigya.ArsenalException
import com.cylano.official.databinding.ActivityResetPasswordBinding
import com.cylano.official.user_identification.IdentityAnimatedActivity
import com.cylano.official.util.extensions.getColour
import com.cylano.official.util.extensions.getScreenHeight
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.hideKeyboard
import com.cylano.official.util.extensions.inflateBinding
import com.cylano.official.util.extensions.visible
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jetbrains.anko.browse

class ResetPasswordActivity : IdentityAnimatedActivity() {
    /**
     * Read in onCreate when the binding is built, so it must be assigned by then; reading an
     * unassigned lateinit var throws.
     */
    @Inject
    lateinit var viewModel: ResetPasswordViewModel

    /**
     * Assigned in onCreate; every view getter below reads through it, so none of them may be used
     * before inflation.
     */
    private lateinit var binding: ActivityResetPasswordBinding

    // The views of activity_reset_password and its included layout_reset_password.
    private val resetPassButton get() = binding.resetPasswordContentLayout.resetPassButton
    private val resetPasswordInputCurrent get() = binding.resetPasswordContentLayout.resetPasswordInputCurrent
    private val resetPassAlternateReset get() = binding.resetPasswordContentLayout.resetPassAlternateReset
    private val resetPasswordContentLayout get() = binding.resetPasswordContentLayout.root
    private val resetPasswordTextTitle get() = binding.resetPasswordTextTitle
    private val resetPasswordTextSubtitle get() = binding.resetPasswordTextSubtitle
    private val imageClose get() = binding.imageClose
    private val guideContent get() = binding.guideContent
    private val scrollViewFix get() = binding.scrollViewFix

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting vm gives the layout's data-binding variable the same view model instance that
        // attemptToResetPassword calls.
        binding = inflateBinding<ActivityResetPasswordBinding>(R.layout.activity_reset_password).apply {
            vm = viewModel
        }
        resetPassButton.setOnClickListener {
            resetPasswordInputCurrent.hideKeyboard()
            attemptToResetPassword()
        }

        imageClose.setOnClickListener { finish() }

        setDoubleSpanOnMessaging()
    }

    private fun attemptToResetPassword() {
        // The coroutine is cancelled when the activity's lifecycle is destroyed, so the success or
        // failure callbacks do not run after that.
        lifecycleScope.launch {
            viewModel
                .resetPassword()
                .onSuccess {
                    showSuccessMessage(
                        getString(R.string.reset_password_success),
                        getString(R.string.reset_password_confirmation_message)
                    )
                }
                .onFailure {
                    displayError(it)
                }
        }
    }

    private fun displayError(throwable: Throwable) {
        // A safe cast, so any other throwable gives a null code and falls to the else branch. For
        // example, an ArsenalException with code 152 shows the invalid-email text, while code 500
        // or a plain IOException shows its localizedMessage, which may be null.
        val exception = throwable as? ArsenalException
        when (exception?.code) {
            // Invalid email address
            152 ->
                showErrorMessage(
                    getString(R.string.identity_error),
                    getString(R.string.registration_error_invalid_email)
                )

            else ->
                showErrorMessage(
                    getString(R.string.identity_error),
                    throwable.localizedMessage
                )
        }
    }

    /**
     * Title and subtitle disappear at once. scrollViewFix slides to the bottom of the screen over
     * animOuTime and is marked gone only in the end action, so it stays visible during the slide.
     */
    override fun hideLayoutViews() {
        resetPasswordTextTitle.gone()
        resetPasswordTextSubtitle.gone()
        scrollViewFix.animate()
            .y(bottomOfScreen)
            .setInterpolator(FastOutLinearInInterpolator())
            .setDuration(animOuTime)
            .withEndAction { scrollViewFix.gone() }
            .start()
    }

    /**
     * The subtitle is shown only when it has text, so an empty one stays hidden. The content
     * slides to animationTargetY plus the content height; for example, a guide at y 400 with
     * content 300 tall ends at 700.
     */
    override fun showLayoutViews() {
        resetPasswordTextTitle.visible()

        if (resetPasswordTextSubtitle.text.isNotEmpty()) {
            resetPasswordTextSubtitle.visible()
        }
        scrollViewFix.visible()
        scrollViewFix.animate()
            .y(animationTargetY + layoutToAnimate.height)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(animInTime)
            .start()
    }

    /**
     * Screen height in pixels, used by hideLayoutViews as the off-screen target Y.
     */
    override val bottomOfScreen: Float get() =
        getScreenHeight().toFloat()

    override val animationTargetY get() =
        guideContent.y

    /**
     * The cast throws ClassCastException if the included layout's root is not a ConstraintLayout.
     */
    override val layoutToAnimate get() =
        resetPasswordContentLayout as ConstraintLayout

    // Colours the reset phrase as a clickable link and bolds the members phrase
    private fun setDoubleSpanOnMessaging() {
        val str = resources.getString(R.string.reset_password_confirmation_alternate)
        val subStrReset = resources.getString(R.string.reset_password_confirmation_alternate_reset)
        val subStrRest = resources.getString(R.string.reset_password_confirmation_alternate_members)

        // indexOf returns -1 when the phrase is missing. The check below then skips the span. The
        // end is exclusive: a phrase at 10 with length 5 covers 10 to 14.
        val resetIndex = str.indexOf(subStrReset)
        val resetEndIndex = resetIndex + subStrReset.length

        val wordToSpan = SpannableString(str)
        if (resetIndex >= 0 && resetEndIndex <= str.count()) {
            val resetClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the link held in the string resource through the Anko browse helper.
                    browse(getString(R.string.alternate_reset_password_link))
                }
            }

            val colour = resetPassAlternateReset.getColour(R.color.primaryRed)

            // Colour and click spans share the same range, so exactly the linked phrase is red;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
            wordToSpan.setSpan(ForegroundColorSpan(colour), resetIndex, resetEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            wordToSpan.setSpan(resetClickableSpan, resetIndex, resetEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Found independently of the reset phrase, so the bold span is applied even when the link
        // phrase is missing.
        val memberIndex = str.indexOf(subStrRest)
        val memberIndexEnd = memberIndex + subStrRest.length
        if (memberIndex >= 0 && memberIndexEnd <= str.count()) {
            wordToSpan.setSpan(StyleSpan(Typeface.BOLD), memberIndex, memberIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would do nothing.
        resetPassAlternateReset.movementMethod = LinkMovementMethod.getInstance()
        resetPassAlternateReset.text = SpannableString(wordToSpan)
    }
}
