package com.cylano.official.news

import androidx.annotation.LayoutRes
import com.cylano.official.analytics.ArsenalAnalytics
import com.cylano.official.base.ContentFragment

/**
 * Base of a tab host whose content loads once the view exists (ContentFragment's loadData, loading
 * and error states); the host reports each page as it becomes visible or hidden.
 */
abstract class BaseVisibilityFragment(@LayoutRes contentLayoutId: Int) : ContentFragment(contentLayoutId) {

    fun trackOpenScreen(screenName: String, screenClass: String, swrveScreenName: String) {
        ArsenalAnalytics.openScreen(screenName, screenClass, swrveScreenName)
    }

    fun trackCloseScreen(screenName: String, screenClass: String, swrveScreenName: String) {
        ArsenalAnalytics.closeScreen(screenName, screenClass, swrveScreenName)
    }
}
