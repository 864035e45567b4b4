/*
 * Builds codeless interaction tracking configurations from a builder lambda, then stores them on
 * the One singleton or reads them back from it. The configure function calls the build function
 * first and then hands the result to One, so the object it stores is the one it returns.
 */
@file:JvmName("OneApiExtensions")
@file:JvmMultifileClass

package com.quatato.android.api

import com.quatato.One
import com.quatato.android.api.codeless.OneCodelessInteractionTrackingConfiguration

@Deprecated("This api has moved and will be removed in a future version. Please use com.quatato.mobile.oneCodelessInteractionTrackingConfiguration instead.")
fun oneCodelessInteractionTrackingConfiguration(initializer: OneCodelessInteractionTrackingConfiguration.Builder.() -> Unit): OneCodelessInteractionTrackingConfiguration = OneCodelessInteractionTrackingConfiguration.Builder().apply(initializer).build()

/**
 * The initializer runs on a fresh Builder before anything is stored, so if it or build() throws,
 * One's setter is never reached.
 */
@Deprecated("This api has moved and will be removed in a future version. Please usecom.quatato.mobile.oneConfigureCodelessInteractionTracking instead.")
fun oneConfigureCodelessInteractionTracking(initializer: OneCodelessInteractionTrackingConfiguration.Builder.() -> Unit): OneCodelessInteractionTrackingConfiguration = oneCodelessInteractionTrackingConfiguration(initializer).also {
    // also returns the configuration itself, so the caller gets the same object that was just
    // stored.
    One.setCodelessInteractionTrackingConfiguration(it)
}

/**
 * Reads only, and a null from One is returned unchanged.
 */
@Deprecated("This api has moved and will be removed in a future version. Please use com.quatato.mobile.oneCodelessInteractionTrackingConfiguration instead.")
fun oneGetCodelessInteractionTrackingConfiguration(): OneCodelessInteractionTrackingConfiguration? = One.getCodelessInteractionTrackingConfiguration()
