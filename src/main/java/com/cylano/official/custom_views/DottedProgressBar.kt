/*
 * Animates three dots one after another, in a loop, while work is in progress. The three dot
 * animators are chained into one AnimatorSet, and a listener restarts the set each time it ends
 * unless it was cancelled. setInProgress either shows and starts the set or hides and cancels it.
 * Detaching cancels the set and strips its listeners, and attaching adds the restart listener
 * back.
 */
package com.cylano.official.custom_views

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylano.official.R
import com.cylano.official.databinding.LayoutDottedProgressBarBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible

class DottedProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: LayoutDottedProgressBarBinding? =
            LayoutDottedProgressBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A cancel sets this so that the end callback which follows does not restart the loop; every
     * start clears it again.
     */
    private var cancelled = false

    // Restart the sequence whenever it finishes on its own so the dots keep animating.
    private val restartListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            // An AnimatorSet also reports end after a cancel, which is why the cancelled flag is
            // checked here.
            if (!cancelled) animation.start()
        }
    }

    /**
     * Built during construction after binding has been inflated, so the dot views exist when the
     * non-null assertions run.
     */
    private val animator: AnimatorSet = AnimatorSet().apply {
        playSequentially(
                loadAnimator(binding?.dot1!!),
                loadAnimator(binding?.dot2!!),
                loadAnimator(binding?.dot3!!)
        )
        addListener(restartListener)
    }

    /**
     * Put the restart listener back when the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animator.listeners?.contains(restartListener) != true) animator.addListener(restartListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
        animator.removeAllListeners()
    }

    fun setInProgress(inProgress: Boolean) {
        if (inProgress) {
            visible()
            animator.start()
        } else {
            gone()
            animator.cancel()
        }
    }

    private fun loadAnimator(target: View): Animator {
        return AnimatorInflater.loadAnimator(context, R.animator.progress_dot_animator)
                .apply { setTarget(target) }
    }
}
