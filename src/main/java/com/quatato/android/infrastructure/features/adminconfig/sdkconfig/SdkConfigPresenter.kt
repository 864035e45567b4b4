/*
 * Presenter contract: it receives submitted field values and each site-key edit from the view.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import com.quatato.sdk.mvp.UiPresenter

interface SdkConfigPresenter: UiPresenter<SdkConfigView> {
    fun onUpdateConfigClicked(config: ConfigFieldValues)
    fun updateSiteKey(sitekey: String)
}
