package com.cylano.official.user_identification.password

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.cylano.official.R
import com.cylano.official.databinding.ActivityChangePasswordBinding
import com.cylano.official.user_identification.IdentityAnimatedActivity
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.getScreenHeight
import com.cylano.official.util.extensions.hideKeyboard
import com.cylano.official.util.extensions.inflateBinding
import com.cylano.official.util.extensions.visible
import kotlinx.android.synthetic.main.activity_change_password.*
import kotlinx.coroutines.launch
import javax.inject.Inject

class ChangePasswordActivity : IdentityAnimatedActivity() {

    @Inject
    lateinit var viewModel: ChangePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is bound before any listener is set, so the layout shows its input and
        // button state from the start.
        val binding = inflateBinding<ActivityChangePasswordBinding>(R.layout.activity_change_password)
        binding.vm = viewModel

        // The keyboard is hidden for all three inputs because focus may sit in any of them when
        // the button is tapped.
        changePassButton.setOnClickListener {
            hideKeyboard(changePassInputNew)
            hideKeyboard(changePassInputConfirmNew)
            hideKeyboard(changePassInputCurrent)

            attemptChangePassword()
        }
        imageClose.setOnClickListener {
            finish()
        }
    }

    private fun attemptChangePassword() {
        // lifecycleScope cancels the request if the activity is destroyed before the repository
        // answers.
        lifecycleScope.launch {
            val result = viewModel.changePassword()

            // Int.MIN_VALUE signals a successful change
            if (result == Int.MIN_VALUE) {
                showSuccessMessage(
                    getString(R.string.identity_password_changed),
                    getString(R.string.identity_password_changed_message)
                )
            } else {
                // A null result means the repository call failed; null matches no code in
                // displayError and gets the generic error with an empty message.
                displayError(result)
            }
        }
    }

    /**
     * Codes 151, 152 and 153 match the checks in ChangePasswordViewModel.changePassword, in the
     * same order.
     */
    private fun displayError(intErrorCode: Int?) {
        when (intErrorCode) {
            // passwords don't match
            151 -> showErrorMessage(
                getString(R.string.identity_error),
                getString(R.string.registration_error_passwords_dont_match)
            )

            // new password equal to the current one
            152 -> showErrorMessage(
                getString(R.string.error_password),
                getString(R.string.new_password_is_not_different)
            )

            // new password too short
            153 -> showErrorMessage(
                getString(R.string.identity_error),
                getString(R.string.new_password_not_valid)
            )

            808 -> showErrorMessage(
                getString(R.string.error_no_users_in_db),
                getString(R.string.error_login_and_try_again)
            )

            403042 -> showErrorMessage(
                getString(R.string.identity_error_password),
                getString(R.string.identity_error_try_again)
            )

            else -> showErrorMessage(
                getString(R.string.identity_error), ""
            )
        }
    }

    override val animationTargetY: Float
        get() = guideContent.y

    override val layoutToAnimate: ConstraintLayout
        get() = changePassContentLayout as ConstraintLayout

    override val bottomOfScreen: Float
        get() = this.getScreenHeight().toFloat()

    override fun hideLayoutViews() {
        gone(changePassTextTitle)
        gone(changePassTextSubtitle)
        // The scroll content slides below the screen and is only set gone after the animation
        // ends, so it stays visible while moving.
        scrollViewFix.animate()
            .y(bottomOfScreen)
            .setInterpolator(FastOutLinearInInterpolator())
            .setDuration(animOuTime)
            .withEndAction {
                gone(scrollViewFix)
            }.start()
    }

    override fun showLayoutViews() {
        visible(changePassTextTitle)

        val textSubtitle = changePassTextSubtitle.text
        if (textSubtitle.isNotEmpty()) {
            visible(changePassTextSubtitle)
        }

        // hideLayoutViews left this view gone, so it is made visible before animating. It settles
        // at the guide's y plus the layout height, for example 200 + 600 = 800 px.
        visible(scrollViewFix)
        scrollViewFix.animate()
            .y(animationTargetY.plus(layoutToAnimate.height))
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(animInTime).start()
    }
}
