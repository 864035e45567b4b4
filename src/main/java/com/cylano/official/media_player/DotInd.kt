/*
 * A dot view that draws a filled circle and pulses once per start call. It fades and grows from
 * 0.2 alpha and 0.75 scale to full over 200 ms, then shrinks back over another 200 ms, and calls
 * onAnimationEnded when both phases finish. The fill colour is read once in init, and the animator
 * set is built once at construction and reused by every start. DottedProgressInd chains three dots
 * by pointing each dot's callback at the next dot's start.
 */
package com.cylano.official.media_player

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.cylano.official.R

class DotInd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0): View(context, attrs, defStyleAttr) {

    /**
     * Runs only when the whole in-then-out sequence ends, not on cancel; the default does nothing.
     */
    internal var onAnimationEnded: () -> Unit = {}
    private val paint = Paint()
    private val minAlpha = 0.2f
    private val maxAlpha = 1f
    private val minScale = 0.75f
    private val maxScale = 1.0f
    private val duration =  200L
    /**
     * Must stay below the alpha, scale and duration properties, because they are initialised in
     * declaration order and getAnimatorSet reads them.
     */
    private val dotAnimation = getAnimatorSet()

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DotInd,
            0, 0
        ).apply {
            // First attribute of the DotInd styleable holds the fill colour resource
            val fillColor = getResourceId(0, 0)
            paint.color = ContextCompat.getColor(context, fillColor)
            recycle()
        }

        // The resting state matches the first frame of the in phase, so start begins without a
        // visible jump.
        alpha = minAlpha
        scaleX = minScale
        scaleY = minScale

    }

    internal fun start(){
        dotAnimation.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only the height sets the size: a 20 px tall view draws radius 10 centred at (10, 10),
        // and the width is not consulted.
        val radius = height* 0.5f
        canvas.drawCircle(radius,radius,radius,paint)
    }

    /**
     * Each phase plays its alpha and both scale animators together, so one phase lasts 200 ms and
     * the full sequence 400 ms, ending back at the resting alpha and scale.
     */
    private fun getAnimatorSet(): AnimatorSet{
        val alphaAnimationIn = ObjectAnimator.ofFloat(this, ALPHA, minAlpha,maxAlpha )
            .setDuration(duration)

        val scaleXAnimationIn = ObjectAnimator.ofFloat(this, SCALE_X, minScale, maxScale)
            .setDuration(duration)

        val scaleYAnimationIn = ObjectAnimator.ofFloat(this, SCALE_Y, minScale, maxScale)
            .setDuration(duration)

        val alphaAnimationOut = ObjectAnimator.ofFloat(this, ALPHA, maxAlpha, minAlpha)
            .setDuration(duration)

        val scaleXAnimationOut = ObjectAnimator.ofFloat(this, SCALE_X, maxScale, minScale)
            .setDuration(duration)

        val scaleYAnimationOut = ObjectAnimator.ofFloat(this, SCALE_Y, maxScale, minScale)
            .setDuration(duration)

        val inAnimation = AnimatorSet().apply {
            playTogether(scaleXAnimationIn, scaleYAnimationIn, alphaAnimationIn)
        }
        val outAnimation = AnimatorSet().apply {
            playTogether(scaleXAnimationOut, scaleYAnimationOut, alphaAnimationOut)
        }

        return  AnimatorSet().apply {
            playSequentially(inAnimation,outAnimation)
            addListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animator: Animator) {}
                // Fires once for the outer set, after the out phase, which is the point where a
                // chained dot can take over.
                override fun onAnimationEnd(animator: Animator) {
                    onAnimationEnded()
                }
                override fun onAnimationCancel(animator: Animator) {}
                 override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }
}
