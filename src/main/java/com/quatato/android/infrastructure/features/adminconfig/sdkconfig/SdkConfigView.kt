/*
 * Calls the presenter makes on the screen: fill in the version and config, enable or disable
 * submit, and close.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import com.quatato.mobile.configuration.OneConfiguration
import com.quatato.sdk.mvp.UiView

interface SdkConfigView : UiView {
    fun setSdkVersion(version: String)
    fun setSdkCurrentConfig(config: OneConfiguration)
    fun closeSdkConfig()
    fun enableSubmitButton(enabled: Boolean)
}
