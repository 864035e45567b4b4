package com.quatato.android.infrastructure.configuration

import com.quatato.OneInternalProvider
import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.infrastructure.features.pokerchip.PokerchipThunks
import com.quatato.android.infrastructure.features.sdkmode.SdkMode
import com.quatato.android.infrastructure.features.sdkmode.SdkModeAction
import com.quatato.android.infrastructure.features.sdkmode.changeSdkMode
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.state.middleware.thunk.Thunk

/**
 * Applying a configuration: it is stored, then the SDK mode follows it. A user-mode
 * configuration runs the SDK at run time; an admin one starts the admin mode (design time), or
 * shows the invalid-configuration message when fields are missing.
 */
object ConfigurationThunks {

    @JvmStatic
    fun updateConfiguration(configuration: Configuration): Thunk<QuatatoState> = Thunk { dispatcher, getState ->
        try {
            dispatcher.dispatch(ConfigurationAction.Update(configuration))
            if (configuration.mode == OneMode.USER) {
                dispatcher.dispatch(SdkModeAction.ChangeMode(SdkMode.RUNTIME))
            } else if (isValidConfiguration(getState())) {
                // A thunk's dispatcher is the next one in the chain, which does not run thunks:
                // thunks go through the store.
                OneInternalProvider.getStateStore().dispatch(changeSdkMode(SdkMode.DESIGN_TIME_OFF))
            } else {
                OneInternalProvider.getStateStore().dispatch(PokerchipThunks.showInvalidConfigurationMessage())
            }
        } catch (exception: Exception) {
            OneInternalProvider.getLogger().error(exception)
        }
    }
}
