package com.quatato.identitytransfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.quatato.OneInternalProvider;
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferUriService;

/**
 * Opens a web page in a custom tab with the user's tid added, so the site the tab shows learns who
 * the user is. With addTid false the URL is opened as given (it is a tracking pixel URL that
 * carries the tid already); the listener is told once it went out.
 */
class CustomTabsOneTidTransferHandler {
    private final Context context;
    private final String url;
    private final boolean addTid;
    private final TrackingURLSentListener listener;

    CustomTabsOneTidTransferHandler(Context context, String url) {
        this(context, url, true, null);
    }

    CustomTabsOneTidTransferHandler(Context context, String url, boolean addTid, TrackingURLSentListener listener) {
        this.context = context;
        this.url = url;
        this.addTid = addTid;
        this.listener = listener;
    }

    void shareTid() {
        try {
            if (context == null || url == null || url.isEmpty()) {
                return;
            }
            Uri uri = Uri.parse(url);
            if (addTid) {
                IdentityTransferUriService service = OneInternalProvider.getIdentityTransferUriService();
                Uri withTid = service == null ? null : service.generateIdentityTransferUri(uri);
                if (withTid != null) {
                    uri = withTid;
                }
            }
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(context, uri);
        } catch (Exception e) {
            OneInternalProvider.getLogger().error(e, null);
        } finally {
            if (listener != null) {
                listener.trackingURLSent();
            }
        }
    }
}
