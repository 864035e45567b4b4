package com.quatato.identitytransfer;

/** Told when a tracking URL has been handed to the browser, so the next one can go. */
public interface TrackingURLSentListener {
    void trackingURLSent();
}
