/*
 * Extension helpers on a possibly null WebView that read and replace its WebViewClient and
 * WebChromeClient, hook the parent ViewGroup's hierarchy change listener, and turn the current
 * page URL into interaction data. Each public call runs inside requireMainThread or is marked main
 * thread only. Below Android O, a client lookup walks the WebView's mProvider to its
 * mContentsClientAdapter and reads the client field there through the field helpers.
 * setupParentOnHierarchyChangeListener reads the parent listener before writing, so the original
 * listener is kept inside the wrapper it installs.
 */
@file:JvmName("WebViewUtils")

package com.quatato.android.infrastructure.features.interactions.webview

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.MainThread

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.util.getFieldValue
import com.quatato.android.infrastructure.util.requireMainThread
import com.quatato.android.infrastructure.util.setFieldValue
import com.quatato.android.infrastructure.util.toInteractionProperties
import com.quatato.android.infrastructure.util.toInteractionString

import java.net.URL

/**
 * Below Android O the client is read through reflection.
 */
@MainThread
fun WebView?.locateWebViewClient(sdkInt: Int = Build.VERSION.SDK_INT): WebViewClient? = requireMainThread {
    // The sdkInt parameter lets callers pick the branch; on the O path a null receiver yields null
    // through the safe call.
    when {
        sdkInt >= Build.VERSION_CODES.O -> this?.webViewClient
        else -> getTheWebViewClient()
    }
}

/**
 * Below Android O the client is read through reflection.
 */
@MainThread
fun WebView?.locateWebChromeClient(sdkInt: Int = Build.VERSION.SDK_INT): WebChromeClient? = requireMainThread {
    when {
        sdkInt >= Build.VERSION_CODES.O -> this?.webChromeClient
        else -> getTheWebChromeClient()
    }
}

/**
 * The WebViewClient setter is public on every API level, so unlike the getter no reflection branch
 * is used here; a null receiver does nothing.
 */
@MainThread
fun WebView?.injectWebViewClient(newClient: WebViewClient) {
    requireMainThread {
        this?.webViewClient = newClient
    }
}

/**
 * Below Android O the client is set through reflection.
 */
@MainThread
fun WebView?.injectWebChromeClient(newClient: WebChromeClient,
                                   sdkInt: Int = Build.VERSION.SDK_INT) {
    requireMainThread {
        when {
            sdkInt >= Build.VERSION_CODES.O -> this?.webChromeClient = newClient
            else -> this.setTheWebChromeClient(newClient)
        }
    }
}

@MainThread
fun <T : WebView> T?.getParentOnHierarchyChangeListener(): ViewGroup.OnHierarchyChangeListener? = requireMainThread {
    // ViewGroup has no public getter for this listener, so the private field declared on
    // android.view.ViewGroup is read instead; a null WebView or a WebView with no parent yields
    // null.
    this?.parent?.getFieldValue(
            "mOnHierarchyChangeListener",
            "android.view.ViewGroup") as ViewGroup.OnHierarchyChangeListener?
}

@MainThread
fun <T : WebView> T?.injectParentOnHierarchyChangeListener(newListener: ViewGroup.OnHierarchyChangeListener) {
    requireMainThread {
        this?.parent?.setFieldValue(
                "mOnHierarchyChangeListener",
                newListener,
                "android.view.ViewGroup")
    }
}

@MainThread
fun <T : WebView> T?.toInteractionProperties(): Map<String, String>? = try {
    this?.url?.run {
        URL(this).toInteractionProperties()
    }
} catch (e: Exception) {
    OneInternalProvider.getLogger().error(e)
    null
}

@MainThread
fun <T : WebView> T?.toInteractionString(): String? = try {
    this?.url?.run {
        URL(this).toInteractionString()
    }
} catch (e: Exception) {
    OneInternalProvider.getLogger().error(e)
    null
}

/**
 * Chains two private field reads, WebView.mProvider and then its mContentsClientAdapter, which
 * holds the client fields used by the helpers below.
 */
private fun <T : WebView> T?.getTheClientAdapter(): Any? = this.getFieldValue<Any?>("mProvider")
        .getFieldValue("mContentsClientAdapter")

private fun <T : WebView> T?.getTheWebViewClient(): WebViewClient? = this.getTheClientAdapter()
        .getFieldValue("mWebViewClient") as WebViewClient?

private fun <T : WebView> T?.setTheWebViewClient(value: WebViewClient?) = this.getTheClientAdapter()
        .setFieldValue("mWebViewClient", value)

private fun <T : WebView> T?.getTheWebChromeClient(): WebChromeClient? = this.getTheClientAdapter()
        .getFieldValue("mWebChromeClient") as WebChromeClient?

private fun <T : WebView> T?.setTheWebChromeClient(value: WebChromeClient?) = this.getTheClientAdapter()
        .setFieldValue("mWebChromeClient", value)

@MainThread
fun <T : WebView> T?.setupParentOnHierarchyChangeListener(passedListener: (parentView: View, childView: View) -> Unit) {
    try {
        // This is read before injecting so that the existing listener can be wrapped rather than
        // lost.
        val originalParentOnHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = this.getParentOnHierarchyChangeListener()

        // Make a new listener class if one has not been tacked on here yet
        val parentOnHierarchyChangeListener = if(originalParentOnHierarchyChangeListener is WebViewParentOnChildRemovedListener) {
            // Reusing the installed wrapper keeps a single wrapper per parent, so repeated calls
            // add callbacks instead of nesting wrappers.
            OneInternalProvider.getLogger().log(WebViewCode.ERROR_PARENT_CHANGE_LISTENER_ALREADY_SET)
            // If one has been set, add to the existing listener
            originalParentOnHierarchyChangeListener
        } else {
            // The default value is to make a new listener and maintain the original listener (which may be null)
            WebViewParentOnChildRemovedListener(originalParentOnHierarchyChangeListener)
        }
        parentOnHierarchyChangeListener.addParentChildRemoved(passedListener)
        this.injectParentOnHierarchyChangeListener(parentOnHierarchyChangeListener)
    } catch (e: Exception) {
        // A failure before injection leaves the parent's listener as it was.
        OneInternalProvider.getLogger().log(WebViewCode.ERROR_INJECTING_WEBVIEW_PARENT_CHANGE_LISTENER, e)
    }
}
