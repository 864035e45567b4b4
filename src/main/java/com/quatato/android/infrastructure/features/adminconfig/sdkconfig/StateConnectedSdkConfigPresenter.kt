/*
 * Connects the SDK config screen to the shared store. On attach it sets the version label,
 * disables submit, and starts two collectors on the store's flow. One mirrors the current
 * configuration into the view and into currentConfig. The other closes this screen when the admin
 * config screen closes. updateSiteKey compares typed keys against currentConfig, so it only sees
 * the stored key once the first collector has emitted. Submitting builds a Configuration from the
 * field values and dispatches the update thunk. The view learns of any change only through the
 * first collector, not from the click.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import com.quatato.android.domain.configuration.ApiKey
import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.domain.configuration.SharedSecret
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.configuration.UserId
import com.quatato.android.infrastructure.configuration.ConfigurationThunks
import com.quatato.android.state.QuatatoState
import com.quatato.mobile.configuration.OneConfiguration
import com.quatato.mobile.configuration.OneMode
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import java.net.URI
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.quatato.android.infrastructure.configuration.currentOneConfiguration
import com.quatato.android.infrastructure.features.adminconfig.selectIsAdminConfigScreenOpen
import com.quatato.android.state.map

internal class StateConnectedSdkConfigPresenter @JvmOverloads constructor(
    private val store: FlowStore<QuatatoState>,
    logger: Logger,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers
) : BasePresenter<SdkConfigView>(logger, epicDispatchers), SdkConfigPresenter {

    /**
     * Last configuration seen from the store, and null until the first emission or while the store
     * holds none. While it is null, updateSiteKey enables submit for any non-empty key.
     */
    var currentConfig: OneConfiguration? = null

    override fun onUpdateConfigClicked(config: ConfigFieldValues) {
        // A malformed touchpoint or host (URI.create throws IllegalArgumentException) is logged
        // and nothing is dispatched. The mode is always ADMIN.
        val conf: Configuration = try {
            Configuration(
                SiteKey(config.siteKey),
                URI.create(config.touchpoint),
                Thinstance(URI.create(config.host)),
                mode = OneMode.ADMIN,
                apiKey = ApiKey(config.apiKey),
                sharedSecret = SharedSecret(config.sharedSecret),
                userId = UserId(config.userId)
            )
        } catch (e: IllegalArgumentException) {
            logger.error(e)
            return
        }
        // Reached only when every field parsed. currentConfig is not changed here; it moves only
        // when the store emits.
        store.dispatch(ConfigurationThunks.updateConfiguration(conf))
    }

    // Submitting is only allowed for a non-empty site key that differs from the current one.
    override fun updateSiteKey(sitekey: String) {
        // With a current key "abc", typing "abc" gives false, "abd" gives true and "" gives false.
        val isValidSiteKey: Boolean = sitekey.isNotEmpty() && sitekey != currentConfig?.siteKey
        view?.enableSubmitButton(isValidSiteKey)
    }

    override fun attach(theView: SdkConfigView) {
        super.attach(theView)
        view?.setSdkVersion("11.1.3")
        // Submit stays disabled until updateSiteKey reports a usable key.
        view?.enableSubmitButton(false)

        try {
            presenterScope.launch {
                store.sharedFlow.map(currentOneConfiguration)
                    .distinctUntilChanged()
                    .collect { config: OneConfiguration? ->
                        currentConfig = config
                        // A null configuration is still stored in currentConfig, but the view
                        // keeps whatever it last showed.
                        config?.let { view?.setSdkCurrentConfig(it) }
                    }
            }
            presenterScope.launch {
                if (isActive) {
                    // Close this screen once the admin config screen is no longer open.
                    store.sharedFlow.map(selectIsAdminConfigScreenOpen)
                        .distinctUntilChanged()
                        .collect { adminConfigScreenOpen ->
                            if (!adminConfigScreenOpen) {
                                // Because of distinctUntilChanged this fires once per change to
                                // closed, and also on the first emission if the screen is already
                                // closed.
                                view?.closeSdkConfig()
                            }
                        }
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
