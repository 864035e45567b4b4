package com.cylano.official.news

import androidx.annotation.LayoutRes
import com.cylano.official.base.ContentFragment

/**
 * Base of a tab host whose content loads once the view exists (ContentFragment's loadData, loading
 * and error states); the host reports each of its pages as it becomes visible or hidden with
 * trackOpenScreen and trackCloseScreen.
 */
abstract class BaseVisibilityFragment(@LayoutRes contentLayoutId: Int) : ContentFragment(contentLayoutId)
