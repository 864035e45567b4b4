/*
 * Exposes the SDK's opt-out setting as a top-level property. The getter reads the configuration
 * from the internal state store, and the setter converts the public configuration into an internal
 * OptOutConfiguration and dispatches an update action. Both run inside guardSdkDisabled, so a
 * disabled SDK makes the getter return null and the setter do nothing. oneConfigureOptOut builds a
 * configuration and assigns it through the setter.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.OneInternalProvider
import com.quatato.android.domain.features.optout.OptOutConfiguration
import com.quatato.android.domain.systemcodes.OptOutCode
import com.quatato.android.infrastructure.features.optout.OptOutAction
import com.quatato.mobile.optout.OneOptInOptions
import com.quatato.mobile.optout.OneOptOutConfiguration
import com.quatato.android.infrastructure.features.optout.getCurrentOptOutConfiguration

/**
 * The current OptOut configuration for the SDK
 * May be null if not yet loaded or if the SDK is in a disabled state
 */
var optOutConfiguration: OneOptOutConfiguration?
    get() = guardSdkDisabled {
        getCurrentOptOutConfiguration(OneInternalProvider.getStateStore().state)
            .let {
                if (it != null) {
                    // The last argument is true when CITY_COUNTRY_DETECTION is absent, the same
                    // inverted flag the setter stores.
                    OneInternalProvider.getLogger().log(
                        OptOutCode.GET_OPT_OUT_SUCCESS,
                        null,
                        it.optOut,
                        !it.optInOptions.contains(OneOptInOptions.CITY_COUNTRY_DETECTION)
                    )
                } else {
                    // A missing configuration is logged as a load failure and still returned as
                    // null.
                    OneInternalProvider.getLogger().log(OptOutCode.LOAD_OPT_OUT_FAILURE, null)
                }
                it
            }
    }
    set(value) {
        guardSdkDisabled {
            try {
                // A null value falls back to the default OptOutConfiguration(). For example,
                // optOut=false with {CITY_COUNTRY_DETECTION} becomes OptOutConfiguration(false,
                // false).
                val config = value?.run {
                    OptOutConfiguration(
                        optOut,
                        !optInOptions.contains(OneOptInOptions.CITY_COUNTRY_DETECTION)
                    )
                } ?: OptOutConfiguration()
                OneInternalProvider.getStateStore().dispatch(
                    OptOutAction.UpdateOptOut(config)
                )
                OneInternalProvider.getLogger().log(
                    OptOutCode.SET_OPT_OUT_SUCCESS,
                    null,
                    config.optOut,
                    config.optOutCityCountryDetection
                )
            } catch (exception: Exception) {
                // Exceptions are logged and swallowed here, so the assignment does not throw to
                // the caller.
                OneInternalProvider.getLogger().error(exception)
            }
        }
    }

/**
 * Builds an OneOptOutConfiguration
 * @param initializer lambda function that yields a builder
 */
fun oneOptOutConfiguration(
    initializer: OneOptOutConfiguration.Builder.() -> Unit
): OneOptOutConfiguration = OneOptOutConfiguration.Builder().apply(initializer).build()

/**
 * Sets the current OneOptOutConfiguration
 * @param initializer lambda function that yields a builder
 */
fun oneConfigureOptOut(
    initializer: OneOptOutConfiguration.Builder.() -> Unit = {}
): OneOptOutConfiguration = oneOptOutConfiguration(initializer).also {
    // The built configuration is returned even when a disabled SDK skipped storing it.
    optOutConfiguration = it
}
