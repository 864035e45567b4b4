/*
 * Wraps single Android platform calls (constructors, casts, one getter and one field write) in
 * static functions so callers reach these APIs through one object. Nullable parameters that are
 * forced with !! throw NullPointerException when null. The casting helpers return null for null
 * input but throw ClassCastException for a non-null value of another type. No state is kept and
 * the calls need no particular order.
 */
package androidx.activity

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.media.session.MediaSession
import android.os.Bundle
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowManager
import android.view.autofill.AutofillId
import android.view.translation.ViewTranslationCallback
import android.view.translation.ViewTranslationRequest
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object PlatformApiCalls {
    @JvmStatic
    fun createBlendModeColorFilter(color: Int, blendMode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(color, blendMode)
    }

    @JvmStatic
    fun createMediaSession(context: Context?, tag: String?, extras: Bundle?): MediaSession {
        // A null context or tag throws before any session is built, but extras may stay null.
        return MediaSession(context!!, tag!!, extras)
    }

    @JvmStatic
    fun asWindowInsetsAnimationControlListener(value: Any?): WindowInsetsAnimationControlListener? {
        return value as WindowInsetsAnimationControlListener?
    }

    @JvmStatic
    fun asViewTranslationCallback(value: Any?): ViewTranslationCallback? {
        return value as ViewTranslationCallback?
    }

    @JvmStatic
    fun createViewTranslationRequestBuilder(autofillId: AutofillId?, virtualChildId: Long): ViewTranslationRequest.Builder {
        // The virtual child id is passed through unchanged.
        return ViewTranslationRequest.Builder(autofillId!!, virtualChildId)
    }

    @JvmStatic
    fun asOnBackInvokedCallback(value: Any?): OnBackInvokedCallback? {
        return value as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(componentDialog: ComponentDialog?): OnBackInvokedDispatcher {
        // A null dialog throws NullPointerException instead of returning a dispatcher.
        return componentDialog!!.getOnBackInvokedDispatcher()
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams?, mode: Int) {
        // The mode is stored as given, with no range check.
        layoutParams!!.layoutInDisplayCutoutMode = mode
    }

    @JvmStatic
    fun noOpAlternate() {
    }
}
