/*
 * Builds the thunk that applies a new configuration. It first unregisters the
 * configuration-dependent services from the service locator. It then dispatches the update and
 * reads the resulting state to choose the SDK mode. Any failure along the way surfaces as an
 * MXOException.
 */
@file:JvmName("ConfigurationThunks")

package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.state.QuatatoState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration

/**
 * Holds the keys dropped on every configuration change. It includes all runtime keys plus the
 * interaction-map and design-time keys. The interaction-map and design-time HTTP client keys are
 * left out, so those clients stay registered across updates.
 */
private val configChangeUnregisterServices: MutableSet<ServiceLocator.Key> =
    mutableSetOf<ServiceLocator.Key>().apply {
        addAll(ServiceLocatorKeyRuntime.values())
        addAll(
            ServiceLocatorKeyInteractionMap.values().filter { key ->
                key != ServiceLocatorKeyInteractionMap.INTERACTION_MAP_HTTP_CLIENT
            }
        )
        addAll(
            ServiceLocatorKeyDesignTime.values().filter { key ->
                key != ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT &&
                    key != ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION_HTTP_CLIENT
            }
        )
    }

/**
 * A null argument is replaced by a default Configuration(), so the update action always carries a
 * non-null configuration.
 */
fun configurationUpdate(configuration: Configuration?): Thunk<QuatatoState> {
    return Thunk { serviceLocator, dispatcher, getState ->
        try {
            // Unregister the services that depend on the configuration.
            serviceLocator.unregister(configChangeUnregisterServices)
            // Update the configuration state.
            val response = dispatcher.dispatch(
                ConfigurationAction.ConfigurationUpdate(
                    configuration ?: Configuration()
                )
            )
            // Update current SDK mode.
            val state = getState()
            // State is read after the update dispatch, so the mode and validity come from the new
            // configuration.
            val mode: Mode? = selectConfigurationMode(state)
            val isValid = configurationIsValid(state)
            // Only ADMIN can leave the SDK mode unchanged. Any other value, including null, forces
            // RUNTIME.
            when (mode) {
                // Admin mode:
                Mode.ADMIN -> {
                    // Switch design time off when running in runtime mode or when the configuration is invalid.
                    if (selectSdkMode(state) == SdkMode.RUNTIME || !isValid) {
                        // For example, in ADMIN with an empty site key, isValid is false and
                        // design time is switched off. In ADMIN with a valid configuration and a
                        // current mode other than RUNTIME, nothing is dispatched.
                        dispatcher.dispatch(SdkModeAction.SdkModeChange(SdkMode.DESIGN_TIME_OFF))
                    }
                }
                // Any other mode runs in runtime mode:
                else -> dispatcher.dispatch(SdkModeAction.SdkModeChange(SdkMode.RUNTIME))
            }
            // Return the result of the configuration dispatch.
            response
        } catch (e: Exception) {
            // Exceptions from unregistering, dispatching or reading state are all wrapped with the
            // same system code, with the original kept as the cause.
            throw MXOException(
                cause = e,
                systemCode = SystemCodeConfiguration.ERROR_UPDATING_CONFIGURATION
            )
        }
    }
}
