/*
 * Shows a web page in an in-app WebView. onCreate reads the URL and title extras from the
 * launching Intent under the keys that openUri writes, then sets up the toolbar. It then enables
 * JavaScript and DOM storage, clears the cache, history and cookies, and loads the URL. The class
 * also implements CustomTabFallback, so an instance can start a fresh copy of this screen through
 * openUri.
 */
package com.cylano.official.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebViewClient
import com.cylano.official.databinding.ActivityWebViewBinding
import com.cylano.official.util.extensions.gone
import com.cylano.official.util.extensions.visible
import com.cylano.official.webview.WebViewBuilder.WEBVIEW_ACTIVITY_TITLE
import com.cylano.official.webview.WebViewBuilder.WEBVIEW_ACTIVITY_URL
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArsenalWebViewActivity : Hilt_ArsenalWebViewActivity(), CustomTabActivityHelper.CustomTabFallback {

    /**
     * Inflated lazily, so the layout is first built when onCreate calls setContentView.
     */
    private val binding: ActivityWebViewBinding by lazy {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    /**
     * Uses only the given context, not this instance's views or Intent, and builds an explicit
     * Intent whose extras onCreate reads back.
     */
    override fun openUri(context: Context, url: String, title: String) {
        context.startActivity(
            Intent(context, ArsenalWebViewActivity::class.java).apply {
                putExtra(WEBVIEW_ACTIVITY_TITLE, title)
                putExtra(WEBVIEW_ACTIVITY_URL, url)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()

        val url = intent.getStringExtra(WEBVIEW_ACTIVITY_URL)

        // A plain WebViewClient makes followed links load inside this WebView instead of being
        // handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Cache, history and cookies are wiped on every launch, so no page state from an earlier
        // visit remains.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        clearCookies()

        // With no URL extra, the WebView stays blank and nothing fails.
        if (url != null) binding.webView.loadUrl(url)
    }

    private fun setupToolbar() = with(binding.toolbarLayout) {
        val title = intent.getStringExtra(WEBVIEW_ACTIVITY_TITLE)
        // Falls back to "Club" when the caller passed no title.
        primaryToolbarTitle.text = title ?: "Club"
        // Only the back icon stays visible, and tapping it closes this screen.
        menuContainer.gone()
        primaryAccountContainer.gone()
        primaryImageClose.gone()
        primaryImageBack.visible()
        primaryImageBack.setOnClickListener { finish() }
    }

    @Suppress("Deprecation")
    private fun clearCookies() {
        // CookieManager is shared across the process, so this clears cookies for every WebView in
        // the app, and flush writes the change to storage.
        with(CookieManager.getInstance()) {
            removeAllCookies(null)
            flush()
        }
    }

    /**
     * Toolbar up navigation takes the same path as a system back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
