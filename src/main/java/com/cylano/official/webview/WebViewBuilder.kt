/*
 * Opens a URL in a Custom Tab with the app's primary colour on its toolbar. It passes the title,
 * the URL and a fallback ArsenalWebViewActivity object to CustomTabActivityHelper.
 */
package com.cylano.official.webview

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.cylano.official.R

object WebViewBuilder {

    /**
     * Intent extra keys that openUri writes and ArsenalWebViewActivity reads back.
     */
    const val WEBVIEW_ACTIVITY_TITLE = "WEBVIEW_ACTIVITY_TITLE"
    const val WEBVIEW_ACTIVITY_URL = "WEBVIEW_ACTIVITY_URL"

    fun loadWebView(
        title: String,
        url: String,
        context: Context,
    ) {
        val intent = CustomTabsIntent.Builder().apply {
            setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        CustomTabActivityHelper.openCustomTab(
            context,
            intent.build(),
            url,
            title,
            ArsenalWebViewActivity()
        )
    }
}
