/*
 * Lets web content go fullscreen by swapping the WebView for the custom view the page supplies.
 * The show callback hides the WebView and adds that view to the window's decor. The hide callback
 * removes it, shows the WebView again and reports back through the stored callback. Both share the
 * fullscreen and callback fields, which hold values only between a show and its hide.
 */
package com.cylano.official.news.detail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

internal class FullscreenChromeClient(
    private val webView: WebView,
    private val activity: NewsDetailActivity): WebChromeClient() {
    var fullscreen: View? = null
    private var customViewCallback: CustomViewCallback? = null
    override fun onShowCustomView(v: View?, cb: CustomViewCallback?) {
        webView.visibility = View.GONE
        // Any earlier custom view is removed before the new one is added, so repeated show calls
        // do not stack views on the decor.
        fullscreen?.let {
            val decor = activity.window.decorView as FrameLayout
            decor.removeView(it)
        }
        fullscreen = v
        customViewCallback = cb
        val decor = activity.window.decorView as FrameLayout
        decor.addView(fullscreen, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )
        fullscreen?.visibility = View.VISIBLE
    }

    /**
     * Removed from the decor here and the player is told it was hidden.
     */
    override fun onHideCustomView() {
        fullscreen?.visibility = View.GONE
        fullscreen?.let {
            val decor = activity.window.decorView as FrameLayout
            decor.removeView(it)
        }
        fullscreen = null
        webView.visibility = View.VISIBLE
        // Cleared after the call so a second hide does not notify the player twice.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
