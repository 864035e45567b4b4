@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import android.os.Looper
import android.view.View
import androidx.annotation.UiThread
import com.quatato.InteractionIdHelper
import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.InteractionCode
import com.quatato.mobile.interactions.OneAutomaticInteractionExclusion
import com.quatato.sdk.QuatatoException

/**
 * Excludes the view of the given [exclusion] from generating automatic interactions.
 * Must be called on the main thread.
 * Prefer the view specific API [View.excludeAutomaticInteraction].
 */
@UiThread
@SinceOne("2.1.0")
@Deprecated(
    message = "This function will be removed soon, please use the view specific call! More info in the docs.",
    replaceWith = ReplaceWith("view.excludeAutomaticInteraction()"),
)
fun excludeAutomaticInteraction(exclusion: OneAutomaticInteractionExclusion?) {
    try {
        guardSdkDisabled {
                try {
                    // Compares the main looper's thread with the current one. Calls from any other
                    // thread are logged, and the view is not excluded.
                    if (Looper.getMainLooper().thread != Thread.currentThread()) {
                        throw QuatatoException(InteractionCode.EXCLUDING_OBJECT_ON_WRONG_THREAD)
                    }
                    // Both a missing exclusion and an exclusion without a view are rejected before
                    // the view is tagged.
                    if (exclusion == null || exclusion.view == null) {
                        throw QuatatoException(InteractionCode.ATTEMPTED_EXCLUDE_NULL_VIEW)
                    }
                    InteractionIdHelper.setIgnoreInteractionTag(exclusion.view)
                } catch (quatatoException: QuatatoException) {
                    OneInternalProvider.getLogger().log(
                        quatatoException.systemCode,
                        quatatoException.cause,
                        *quatatoException.messageArgs
                    )
                } catch (exception: Exception) {
                    OneInternalProvider.getLogger().error(exception)
                }
        }
    } catch (throwable: Throwable) {
        OneInternalProvider.getLogger().error(throwable)
    }
}

/**
 * Builds an exclusion with [initializer] and excludes its view.
 * Check [excludeAutomaticInteraction] for more details.
 *
 * @param initializer This scope is used to set the [View] to be used when excluding.
 */
@SinceOne("2.2.0")
fun oneExcludeAutomaticInteraction(initializer: OneAutomaticInteractionExclusion.Builder.() -> Unit = { }) {
    try {
        // Exceptions from the initializer or from build() are logged here.
        // excludeAutomaticInteraction logs its own failures.
        OneAutomaticInteractionExclusion.Builder().apply(initializer).build()
            .let { data ->
                @Suppress("DEPRECATION")
                excludeAutomaticInteraction(data)
            }
    } catch (exception: Exception) {
        OneInternalProvider.getLogger().error(exception)
    }
}

/**
 * The extension delegation of [excludeAutomaticInteraction] that excludes any [View] from generating
 * interactions.
 * Check [excludeAutomaticInteraction] for more details.
 */
@SinceOne("2.1.0")
fun View.excludeAutomaticInteraction() {
    try {
        // Wraps the receiver in an exclusion, so the thread and null checks of the deprecated
        // entry point still apply.
        OneAutomaticInteractionExclusion.Builder().apply { view = this@excludeAutomaticInteraction }
            .build().let { data ->
            @Suppress("DEPRECATION")
            excludeAutomaticInteraction(data)
        }
    } catch (exception: Exception) {
        OneInternalProvider.getLogger().error(exception)
    }
}
