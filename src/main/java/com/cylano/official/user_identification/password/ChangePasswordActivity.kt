/*
 * Runs the password-change screen. It inflates a data-bound layout and binds the injected view
 * model as vm. A button tap hides the keyboard and runs the view model's suspend changePassword in
 * lifecycleScope. The returned code becomes a success or error message, using helpers inherited
 * from IdentityAnimatedActivity. The base class also drives the screen's enter and exit animation
 * through the overridden target, layout and hide/show hooks, which slide scrollViewFix between the
 * bottom of the screen and the end of the content layout.
 */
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
import kotlinx.coroutines.launch
import javax.inject.Inject

class ChangePasswordActivity : IdentityAnimatedActivity() {

    /**
     * This is a lateinit field, so it has to be injected before onCreate reads it; otherwise the
     * access throws.
     */
    @Inject
    lateinit var viewModel: ChangePasswordViewModel

    /**
     * Every view getter below reads through this binding, so none of them may be called before
     * onCreate assigns it.
     */
    private lateinit var binding: ActivityChangePasswordBinding

    // The views of activity_change_password and its included change_password_layout.
    private val changePassButton get() = binding.changePassContentLayout.changePassButton
    private val changePassInputNew get() = binding.changePassContentLayout.changePassInputNew
    private val changePassInputConfirmNew get() = binding.changePassContentLayout.changePassInputConfirmNew
    private val changePassInputCurrent get() = binding.changePassContentLayout.changePassInputCurrent
    private val changePassContentLayout get() = binding.changePassContentLayout.root
    private val changePassTextTitle get() = binding.changePassTextTitle
    private val changePassTextSubtitle get() = binding.changePassTextSubtitle
    private val imageClose get() = binding.imageClose
    private val guideContent get() = binding.guideContent
    private val scrollViewFix get() = binding.scrollViewFix

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding<ActivityChangePasswordBinding>(R.layout.activity_change_password)
        // Exposes this view model to the layout's binding expressions under the name vm.
        binding.vm = viewModel

        // The keyboard is hidden for all three inputs because focus can be in any of them when the
        // button is tapped.
        changePassButton.setOnClickListener {
            changePassInputNew.hideKeyboard()
            changePassInputConfirmNew.hideKeyboard()
            changePassInputCurrent.hideKeyboard()

            attemptChangePassword()
        }
        imageClose.setOnClickListener {
            finish()
        }
    }

    private fun attemptChangePassword() {
        // The coroutine belongs to the activity's lifecycle and is cancelled on destroy, so no
        // message is shown after the activity is gone.
        lifecycleScope.launch {
            val result = viewModel.changePassword()

            // Int.MIN_VALUE signals a successful change
            if (result == Int.MIN_VALUE) {
                showSuccessMessage(
                    getString(R.string.identity_password_changed),
                    getString(R.string.identity_password_changed_message)
                )
            } else {
                displayError(result)
            }
        }
    }

    /**
     * The parameter is nullable because changePassword returns null when the repository fails. In
     * that case no branch matches and the else branch shows the identity_error title with an empty
     * message.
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

    /**
     * This reads the guide's current y, so it only gives a meaningful value after the layout has
     * been measured and placed.
     */
    override val animationTargetY: Float
        get() = guideContent.y

    override val layoutToAnimate: ConstraintLayout
        get() = changePassContentLayout as ConstraintLayout

    override val bottomOfScreen: Float
        get() = this.getScreenHeight().toFloat()

    /**
     * The titles disappear at once, but scrollViewFix keeps its visibility while it accelerates
     * down to the screen height over animOuTime. It is set to gone only in the end action, after
     * it has left the screen.
     */
    override fun hideLayoutViews() {
        changePassTextTitle.gone()
        changePassTextSubtitle.gone()
        scrollViewFix.animate()
            .y(bottomOfScreen)
            .setInterpolator(FastOutLinearInInterpolator())
            .setDuration(animOuTime)
            .withEndAction {
                scrollViewFix.gone()
            }.start()
    }

    override fun showLayoutViews() {
        changePassTextTitle.visible()

        val textSubtitle = changePassTextSubtitle.text
        // An empty subtitle stays gone, so it takes up no space in the layout.
        if (textSubtitle.isNotEmpty()) {
            changePassTextSubtitle.visible()
        }

        // The view is made visible before it is animated because hideLayoutViews left it gone.
        scrollViewFix.visible()
        // The target is the guide's y plus the content layout's height. For example, a guide at
        // 400 px and a content layout 600 px tall settle the top of scrollViewFix at 1000 px.
        scrollViewFix.animate()
            .y(animationTargetY.plus(layoutToAnimate.height))
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(animInTime).start()
    }
}
