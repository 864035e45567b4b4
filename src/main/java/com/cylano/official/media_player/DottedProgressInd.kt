package com.cylano.official.media_player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylano.official.databinding.DottedProgressIndBinding

class DottedProgressInd @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0): ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Checked before each dot starts; a pulse already running still finishes, but the chain stops
     * after it.
     */
    private var stopAnimation: Boolean = false
    /** True while a dot pulse is in flight and the chain will continue from its end. */
    private var pulseRunning: Boolean = false
    var binding: DottedProgressIndBinding

    init {
        binding = DottedProgressIndBinding.inflate(LayoutInflater.from(context),this,true)
        // Each dot starts the next one when its pulse ends, looping back to the first
        binding.dot1.onAnimationEnded = ::playAnimationSecond
        binding.dot2.onAnimationEnded = ::playAnimationThird
        binding.dot3.onAnimationEnded = ::playAnimationFirst
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stopAnimation = false
        // An attach restarts the chain from the first dot unless a pulse is still running.
        if (!pulseRunning) {
            playAnimationFirst()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Running animations are not cancelled here; only the next start in the chain is
        // suppressed.
        stopAnimation = true
    }

    private fun playAnimationThird() {
        if (stopAnimation) {
            pulseRunning = false
            return
        }

        pulseRunning = true
        binding.dot3.start()
    }

    private fun playAnimationSecond() {
        if (stopAnimation) {
            pulseRunning = false
            return
        }

        pulseRunning = true
        binding.dot2.start()
    }

    private fun playAnimationFirst() {
        if (stopAnimation) {
            pulseRunning = false
            return
        }

        pulseRunning = true
        binding.dot1.start()
    }
}
