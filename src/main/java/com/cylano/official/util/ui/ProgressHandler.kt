/*
 * Wraps one ObjectAnimator built once at construction by animationTask and forwards pause, resume
 * and cancel to it.
 */
package com.cylano.official.util.ui

import android.animation.ObjectAnimator

class ProgressHandler(animationTask: () -> ObjectAnimator) {
    private val objectAnimator = animationTask()

    fun pause(){
        objectAnimator.pause()
    }

    fun resume() {
        objectAnimator.resume()
    }

    fun cancel() {
        objectAnimator.cancel()
    }
}
