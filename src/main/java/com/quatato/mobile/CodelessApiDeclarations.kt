/*
 * Top-level functions and a property, compiled into the JVM facade class One alongside other files
 * marked JvmMultifileClass, build and apply codeless interaction tracking configuration. The
 * builder function runs the initializer on a fresh Builder, and the configure function also
 * assigns the result to the property. The property reads its value from the state store's current
 * state and writes by dispatching an UpdateConfiguration action. Both accessors stop early when
 * the SDK is disabled, and they log any Throwable instead of rethrowing it.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.OneInternalProvider
import com.quatato.android.domain.features.codeless.CodelessInteractionTrackingConfiguration
import com.quatato.android.infrastructure.features.codeless.CodelessAction
import com.quatato.mobile.codeless.OneCodelessInteractionTrackingConfiguration
import com.quatato.android.infrastructure.features.codeless.getCurrentCodelessInteractionTrackingConfiguration

/**
 * Creates a new codeless interaction tracking configuration using the provided [initializer].
 *
 * See [OneCodelessInteractionTrackingConfiguration.Builder] for the available options and more
 * information about what is supported.
 */
fun oneCodelessInteractionTrackingConfiguration(initializer: OneCodelessInteractionTrackingConfiguration.Builder.() -> Unit = {}): OneCodelessInteractionTrackingConfiguration =
    OneCodelessInteractionTrackingConfiguration.Builder().apply(initializer).build()

/**
 * Builds a codeless interaction tracking configuration using the provided [initializer] and
 * immediately uses it to configure the SDK.
 */
fun oneConfigureCodelessInteractionTracking(initializer: OneCodelessInteractionTrackingConfiguration.Builder.() -> Unit = {}): OneCodelessInteractionTrackingConfiguration =
    oneCodelessInteractionTrackingConfiguration(initializer)
        .also { codelessInteractionTrackingConfiguration = it }

/**
 * The getter returns null when the SDK is disabled and when anything throws, so callers cannot
 * tell either case apart from a configuration that is simply absent.
 */
var codelessInteractionTrackingConfiguration: OneCodelessInteractionTrackingConfiguration?
    get() = try {
        if (OneInternalProvider.getSdkDisabled()) {
            OneInternalProvider.getLogger().error { "The SDK is disabled" }
            null
        } else {
            val state = OneInternalProvider.getStateStore().state
            getCurrentCodelessInteractionTrackingConfiguration(state)
        }
    } catch (t: Throwable) {
        OneInternalProvider.getLogger().error(throwable = t)
        null
    }
    set(value) {
        try {
            // When the SDK is disabled, nothing is dispatched: the assignment is dropped and only
            // an error is logged.
            if (OneInternalProvider.getSdkDisabled()) {
                OneInternalProvider.getLogger().error { "The SDK is disabled" }
                return
            }

            OneInternalProvider.getStateStore().dispatch(
                CodelessAction.UpdateConfiguration(
                    value?.let {
                        // Each public flag is copied into the internal domain type. Assigning null
                        // dispatches a default-constructed configuration rather than a null one.
                        CodelessInteractionTrackingConfiguration(
                            it.disableCodelessInteractionTracking,
                            it.disableOutboundLinkTracking,
                            it.disableWebViewInteractionTracking
                        )
                    } ?: CodelessInteractionTrackingConfiguration()
                )
            )
        } catch (t: Throwable) {
            OneInternalProvider.getLogger().error(throwable = t)
        }
    }
