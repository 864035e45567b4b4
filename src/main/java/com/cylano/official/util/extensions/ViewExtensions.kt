/*
 * Kotlin extension helpers for Android views: visibility and enabled toggles, resource lookups,
 * HTML text, Coil image loading, a timed progress-bar animation, slider listeners, a fade-in and
 * text styling. The two slider helpers each build a listener and pass add and remove lambdas to
 * setupListener. setupListener registers a lifecycle observer that attaches the listener on each
 * start, detaches it on each stop and unregisters itself on destroy. Each slider helper returns
 * its listener so the caller keeps a reference to it.
 */
package com.cylano.official.util.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.cylano.official.R
import com.cylano.official.util.ui.ProgressHandler
import com.google.android.material.slider.Slider
import timber.log.Timber

internal fun View.gone() {
        visibility = View.GONE
}

internal fun View.visible() {
        visibility = View.VISIBLE
}

/**
 * INVISIBLE hides the view but keeps its layout space, whereas gone() also releases that space.
 */
internal fun View.invisible() {
        visibility = View.INVISIBLE
}

internal fun View.enable() {
        isEnabled = true
}

internal fun View.disable() {
        isEnabled = false
}

/**
 * Returns a resolved ARGB colour int, not a resource id, looked up through the view's own context.
 */
internal fun View.getColour(@ColorRes colourResourceId: Int): Int = ContextCompat.getColor(context, colourResourceId)

/**
 * The result is nullable because ContextCompat.getDrawable may return null, so callers must handle
 * that case.
 */
internal fun View.drawable(@DrawableRes drawableResourceId: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableResourceId)

internal fun TextView.setHtml(html: String) {
        // Legacy mode separates block-level HTML elements with blank lines rather than single
        // newlines.
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

internal fun ImageView.setImageFromUrl(
        url: String,
        onError: ((ImageRequest, ErrorResult) -> Unit)? = null,
        onSuccess: ((ImageRequest, SuccessResult) -> Unit)? = null,
        isSvgImage: Boolean = false
) {
        // Uses Coil's shared app-wide loader, so these requests share its memory and disk caches.
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)

        // The SVG decoder factory is added only when the flag is set, so SVG URLs must pass
        // isSvgImage = true.
        if (isSvgImage) {
                request.data(url).decoderFactory(SvgDecoder.Factory())
        }

        // Only error and success events are forwarded, and either callback may be null, which
        // makes that event a no-op.
        request.listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                        onError?.invoke(request, result)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        onSuccess?.invoke(request, result)
                }

                /** Optional events for the request's lifecycle. */
                override fun onCancel(request: ImageRequest) {
                }

                override fun onStart(request: ImageRequest) {
                }
        })

        // enqueue returns at once; the image reaches this ImageView and the callbacks later, when
        // the request completes.
        imageLoader.enqueue(request.build())
}

/**
 * The animation is built inside the lambda given to ProgressHandler, so nothing runs here; a fresh
 * animator is created and started each time that lambda is invoked.
 */
internal fun ProgressBar.start(onCompleted: () -> Unit): ProgressHandler {
        return ProgressHandler {
                // Drives setProgress from 0 to 101 over 5000 ms at a linear rate, about 20 units
                // per second.
                ObjectAnimator.ofInt(this, "progress", 0, 101).apply {
                        duration = 5000
                        interpolator = LinearInterpolator()
                        addListener(object : Animator.AnimatorListener {
                                // Android calls onAnimationEnd after onAnimationCancel as well, so
                                // this flag keeps onCompleted from firing for a cancelled run.
                                private var isCancelled = false
                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                        if (!isCancelled) onCompleted()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                        isCancelled = true
                                }

                                override fun onAnimationRepeat(animation: Animator) {}

                        })
                        start()
                }
        }
}

/**
 * The action is wrapped in one listener instance, so the add and remove lambdas refer to the same
 * object.
 */
internal fun Slider.onChanged(
        lifecycleOwner: LifecycleOwner,
        action: (
                slider: Slider, value: Float, fromUser: Boolean
        ) -> Unit
): Slider.OnChangeListener {
        val listener = Slider.OnChangeListener { slider, value, fromUser ->
                action(slider, value, fromUser)
        }

        setupListener(
                lifecycleOwner = lifecycleOwner,
                addListener = {
                        addOnChangeListener(listener)
                },
                removeListener = {
                        removeOnChangeListener(listener)
                },
                log = "onChanged"
        )
        return listener
}

/**
 * Both overloads compile to static methods with the same JVM signature, because the receiver
 * becomes the first parameter, so this one needs a distinct JVM name.
 */
@JvmName("setupListenerOnOwner")
internal fun LifecycleOwner.setupListener(onStart: () -> Unit, onStop: () -> Unit, tag: String = "") =
        setupListener(this, onStart, onStop, tag)

internal fun setupListener(
        lifecycleOwner: LifecycleOwner,
        addListener: () -> Unit,
        removeListener: () -> Unit,
        log: String = ""
) {
        // Lifecycle observers must be added on the main thread, and a call from any other thread
        // registers nothing at all.
        if (Looper.getMainLooper().isCurrentThread) {
                val observer = object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                                super.onStart(owner)
                                // Adding on every onStart and removing on every onStop keeps the
                                // listener attached only while the owner is started, across
                                // repeated start and stop cycles.
                                addListener()
                                Timber.tag("~~~").d("addListener CALLED for $log")
                        }

                        override fun onStop(owner: LifecycleOwner) {
                                super.onStop(owner)
                                removeListener()
                                Timber.tag("~~~").d("removeListener CALLED for $log")
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                                super.onDestroy(owner)
                                Timber.tag("~~~").d("removeObserver CALLED for $log")
                                // The observer unregisters itself so the lifecycle no longer holds
                                // it or the captured lambdas.
                                lifecycleOwner.lifecycle.removeObserver(this)
                        }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
        }
}

/**
 * Alpha is set to 0 immediately, then animated to 1 over `delay` milliseconds (default 250) with
 * no start offset.
 */
internal fun View.fadeInWithDelay(delay: Long = 250) {
        this.alpha = 0f
        this.animate().alpha(1f).setDuration(delay)
}

internal fun Slider.onSliderTouched(
        lifecycleOwner: LifecycleOwner,
        onStartTouch: (Slider) -> Unit, onStopTouch: (Slider) -> Unit
): Slider.OnSliderTouchListener {
        // Both callbacks pass the slider through, so one pair of lambdas can serve several
        // sliders.
        val sliderTouchListener = object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                        onStartTouch(slider)
                }

                override fun onStopTrackingTouch(slider: Slider) {
                        onStopTouch(slider)
                }
        }
        setupListener(
                lifecycleOwner = lifecycleOwner,
                addListener = {
                        addOnSliderTouchListener(sliderTouchListener)
                },
                removeListener = {
                        removeOnSliderTouchListener(sliderTouchListener)
                },
                log = "onSliderTouched"
        )
        return sliderTouchListener
}

internal fun TextView.toMetaBoldFontStyle() {
        // Sets the bold font resource together with the BOLD style; the regular variant below uses
        // the same primaryBlue colour.
        setTypeface(ResourcesCompat.getFont(context, R.font.chapman_text_bold), Typeface.BOLD)
        setTextColor(context.getColor(R.color.primaryBlue))
}


internal fun TextView.toMetaNormalFontStyle() {
        setTypeface(ResourcesCompat.getFont(context, R.font.chapman_text_regular), Typeface.NORMAL)
        setTextColor(context.getColor(R.color.primaryBlue))
}

internal fun TextView.setScoreTextColor(
        isHomeTextView: Boolean,
        isAtHomeMatch: Boolean,
        @ColorRes awayColor: Int = R.color.white
) {
        // A matching pair (home text in a home match, or away text in an away match) gets
        // primaryRed, and a mismatched pair gets awayColor. For example, isHomeTextView = false
        // with isAtHomeMatch = true gives white by default.
        val color = when {
                isHomeTextView && isAtHomeMatch -> {
                        R.color.primaryRed
                }

                isHomeTextView && !isAtHomeMatch -> {
                        awayColor
                }

                !isHomeTextView && isAtHomeMatch -> {
                        awayColor
                }

                !isHomeTextView && !isAtHomeMatch -> {
                        R.color.primaryRed
                }

                else -> {
                        return
                }
        }

        // Resolves the colour with a null theme, so theme attributes are not applied.
        setTextColor(ResourcesCompat.getColor(this.resources, color, null))
}
