/*
 * Queues pixel tracking URLs and sends them one at a time through CustomTabsOneTidTransferHandler,
 * passing itself as the listener so that trackingURLSent starts the next one. Identity-transfer
 * URLs skip the queue and go out at once. When the custom tabs dependency is absent, a warning is
 * logged and nothing is sent.
 */
package com.quatato.identitytransfer;

import android.content.Context;

import com.quatato.OneInternalProvider;

import java.util.ArrayList;

public class SafeCustomTabsOneTidTransferHandler implements TrackingURLSentListener{

    /**
     * Pending tracking URLs in arrival order; index 0 is the one currently being sent.
     */
    private ArrayList<String> trackingURLList;
    /**
     * Context from the latest sharePixelTrackingURL call, used for every later queued send.
     */
    private Context context;

    public SafeCustomTabsOneTidTransferHandler() {
        trackingURLList = new ArrayList<>();
    }

    public void shareTidToCustomTabs(Context context, String identityTransferUrl) {
        if(hasCustomTabsDependency()) {
            CustomTabsOneTidTransferHandler customTabsOneTidTransferHandler = new CustomTabsOneTidTransferHandler(context, identityTransferUrl);
            customTabsOneTidTransferHandler.shareTid();
        }
    }

    public void sharePixelTrackingURL(Context _context, String trackingURL) {
        context = _context;
        trackingURLList.add(trackingURL);
        // Only a URL added to an empty queue starts a send; a second URL added while one is
        // pending waits until trackingURLSent.
        if(trackingURLList.size() == 1) {
            shareTrackingUrl(trackingURL);
        }
    }

    private boolean hasCustomTabsDependency() {
        if(!CustomTabsApiChecker.hasCustomTabsDependency()) {
            OneInternalProvider.getLogger().warn(null, () -> "Unable to transfer identity via custom tabs because the app has no custom tabs dependency");
            return false;
        }

        return true;
    }

    @Override
    public void trackingURLSent() {
        // Drops the finished head, then sends the new head if any URLs remain.
        if(trackingURLList.size() > 0) {
            trackingURLList.remove(0);
            if(trackingURLList.size() > 0) {
                shareTrackingUrl(trackingURLList.get(0));
            }
        }
    }

    private void shareTrackingUrl(String trackingURL) {
        if(hasCustomTabsDependency()) {
            CustomTabsOneTidTransferHandler customTabsOneTidTransferHandler = new CustomTabsOneTidTransferHandler(context, trackingURL, false, this);
            customTabsOneTidTransferHandler.shareTid();
        } else {
            // Treating the URL as sent keeps the queue draining; each remaining entry passes
            // through here in turn.
            trackingURLSent();
        }
    }
}
