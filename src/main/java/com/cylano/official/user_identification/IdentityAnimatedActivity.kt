/*
 * Base activity for identity screens that slides a form layout away to show a message panel, and
 * can slide the form back. Subclasses supply the form views to show and hide, the layout to
 * animate, and its on-screen and off-screen Y positions. showSuccessMessage and showErrorMessage
 * both go through displayMessage. contentShown and showingError together decide what Back and the
 * message button do: after an error, Back brings the form back, and otherwise the activity
 * finishes or goes back as usual.
 */
package com.cylano.official.user_identification

import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.cylano.official.R
import com.cylano.official.base.DisposingActivity
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.invisible
import com.cylano.official.util.extensions.visible

abstract class IdentityAnimatedActivity : DisposingActivity() {

    @Suppress("PropertyName")
    protected val animInTime = 250L
    /**
     * Duration of the slide-out in displayMessage; animInTime is used for the slide-in.
     */
    protected val animOuTime = 200L
    /**
     * Starts true, so Back behaves normally before any message is shown.
     */
    private var contentShown: Boolean = true

    private var showingError: Boolean = false

    internal abstract fun showLayoutViews()
    internal abstract fun hideLayoutViews()

    internal abstract val layoutToAnimate: ConstraintLayout

    internal abstract val bottomOfScreen: Float
    internal abstract val animationTargetY: Float

    /**
     * Reverses displayMessage. The layout is made visible before animating because the slide-out's
     * end action set it GONE.
     */
    private fun showContent() {
        showLayoutViews()
        findViewById<TextView>(R.id.identityMessagingTextTitle).invisible()
        findViewById<TextView>(R.id.identityMessagingTextSubtitle).invisible()
        findViewById<Button>(R.id.identityMessagingButton).invisible()
        layoutToAnimate.visible()
        layoutToAnimate.animate()
            .y(animationTargetY)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(animInTime)
            .start()

        contentShown = true
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun showSuccessMessage(
        title: String,
        subtitle: String,
        buttonCallback: (() -> Unit)? = null
    ) {
        showingError = false
        displayMessage(title, subtitle, buttonCallback)
        // Set after displayMessage, which does not touch the button text.
        findViewById<Button>(R.id.identityMessagingButton).text = getString(R.string.button_done)
    }

    internal fun showErrorMessage(title: String, subtitle: String) {
        showingError = true
        displayMessage(title, subtitle)
        findViewById<Button>(R.id.identityMessagingButton).text = getString(android.R.string.ok)
    }

    private fun displayMessage(title: String, subtitle: String, buttonCallback: (() -> Unit)? = null) {
        hideLayoutViews()
        findViewById<TextView>(R.id.identityMessagingTextTitle).visible()
        findViewById<TextView>(R.id.identityMessagingTextSubtitle).visible()
        findViewById<Button>(R.id.identityMessagingButton).visible()
        findViewById<TextView>(R.id.identityMessagingTextTitle).text = title
        findViewById<TextView>(R.id.identityMessagingTextSubtitle).text = subtitle

        // The callback runs first. In the error case the button goes through onBackPressed, which
        // slides the form back in instead of leaving because contentShown is now false.
        findViewById<Button>(R.id.identityMessagingButton).setOnClickListener {
            buttonCallback?.invoke()
            if (showingError) {
                onBackPressed()
            } else {
                finish()
            }
        }

        layoutToAnimate.animate()
            .y(bottomOfScreen)
            .setInterpolator(FastOutLinearInInterpolator())
            .setDuration(animOuTime)
            .withEndAction {
                // Hidden only once the slide-out ends, so the animation stays visible.
                layoutToAnimate.gone()
            }
            .start()

        // Set when the slide-out starts, not when it ends.
        contentShown = false
    }

    override fun onBackPressed() {
        // Only an error message is dismissed by Back. Back during a success message, or with the
        // form showing, takes the normal route.
        if (!contentShown && showingError) {
            showContent()
        } else {
            super.onBackPressed()
        }
    }
}
