/*
 * Forwards page-view, video, casting, notification, sponsor and product events to
 * ArsenalAnalytics, and some of them to the Swrve SDK. A page view for a Fragment is sent at once
 * only if the fragment is resumed. Otherwise a private lifecycle observer keeps the arguments,
 * sends the same events on the next ON_RESUME and then unregisters itself. Most other methods pass
 * their arguments straight through unchanged.
 */
package com.cylano.official.analytics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.swrve.sdk.SwrveSDK
import javax.inject.Inject

class AnalyticsLifecycleHelper @Inject constructor() {
    /**
     * The Swrve event is sent only when swrvePageName has non-whitespace text, so leaving the
     * empty default sends just the ArsenalAnalytics page view.
     */
    fun trackPageView(
        host: Fragment,
        pageName: String,
        pageTitle: String = "",
        swrvePageName: String = "",
        vararg additional: Pair<String, String>
    ) {
        // RESUMED is the highest lifecycle state, so this is true only while the fragment is
        // resumed. A fragment that is merely CREATED or STARTED takes the deferred path, and
        // nothing is sent if it never reaches RESUMED.
        if(host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        {
            // The spread operator passes the vararg array on as separate extra key/value pairs.
            ArsenalAnalytics.trackPageView(host, pageName, pageTitle, *additional)

            if (swrvePageName.isNotBlank())
                SwrveSDK.event(swrvePageName)
        }
        else
        {
            // Defer tracking until the fragment is resumed
            host.lifecycle.addObserver(
                AnalyticsLifecycleFlushJob(
                    host,
                    pageName,
                    pageTitle,
                    swrvePageName,
                    additional
                )
            )
        }
    }

    /**
     * Unlike the Fragment overload, this sends immediately, whatever state the activity is in.
     */
    fun trackPageView(
        host: Activity,
        pageName: String,
        pageTitle: String = "",
        swrvePageName: String = "",
        vararg additional: Pair<String, String>
    ) {
       ArsenalAnalytics.trackPageView(host, pageName, pageTitle, *additional)
       if (swrvePageName.isNotBlank())
            SwrveSDK.event(swrvePageName)
    }

    fun trackNotificationClicked(
        uniqueId: String
    ) {
        ArsenalAnalytics.trackNotificationCLicked(uniqueId)
    }
    /**
     * A null payload is passed to SwrveSDK.event as is, so the event is sent with no payload.
     */
    fun trackEvent(event: String, payload: Map<String, String>? = null) {
        SwrveSDK.event(event, payload)
    }

    fun trackVideoPlay(pageName: String?, pageTitle: String?, videoCategory: String?, mediaType: String) {
        ArsenalAnalytics.trackVideoPlay(pageName, pageTitle, videoCategory, mediaType)
    }

    fun trackVideoComplete(
        pageName: String?,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackVideoComplete(pageName, pageTitle, videoCategory, mediaType, isLive)
    }

    fun trackVideoError(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String,
        isLive: Boolean,
        errorMessage: String
    ) {
        ArsenalAnalytics.trackVideoError(
            pageName,
            pageTitle,
            videoCategory,
            mediaType,
            isLive,
            errorMessage
        )
    }

    /**
     * This overload differs from the four-argument trackVideoPlay only by the isLive flag, and it
     * calls trackOnVideoPlay rather than trackVideoPlay.
     */
    fun trackVideoPlay(
        pageName: String?,
        videoTitle: String?,
        videoCategory: String?,
        mediaType: String,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackOnVideoPlay(pageName, videoTitle, videoCategory, mediaType, isLive)
    }

    fun trackVideoStop(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackVideoStop(
            pageName,
            pageTitle,
            videoCategory,
            mediaType,
            isLive
        )
    }

    fun trackVideoPause(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackVideoPause(pageName, pageTitle, videoCategory, mediaType, isLive)
    }

    fun trackCastingStarted(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String?,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackCastingStarted(
            pageName,
            pageTitle,
            videoCategory,
            mediaType,
            isLive
        )
    }

    fun trackCastingPaused(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String?,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackCastingPaused(pageName, pageTitle, videoCategory, mediaType, isLive)
    }

    fun trackCastingStopped(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String?,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackCastingStopped(pageName, pageTitle, videoCategory, mediaType, isLive)
    }

    fun trackMinimize(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String?,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackMinimize(pageName, pageTitle, videoCategory, mediaType, isLive)
    }

    fun trackMaximize(
        pageName: String,
        pageTitle: String?,
        videoCategory: String?,
        mediaType: String?,
        isLive: Boolean
    ) {
        ArsenalAnalytics.trackMaximize(pageName, pageTitle, videoCategory, mediaType, isLive)
    }

    fun trackLiveAudioPlay(liveAudioTitle: String) {
        ArsenalAnalytics.trackLiveAudioPlay(liveAudioTitle)
    }

    /**
     * One sponsor click produces two events: a Swrve "partnerbanner.click" event with the sponsor
     * under the key "name", and then the ArsenalAnalytics sponsor event.
     */
    fun trackSponsorClick(sponsor: String) {
        val payload = hashMapOf(
            "name" to sponsor
        )
        SwrveSDK.event("partnerbanner.click", payload)
        ArsenalAnalytics.trackSponsorClick(sponsor)
    }

    fun trackNewsClickedWithNotification(uniqueID: String) {
        ArsenalAnalytics.trackNewsClickedWithNotification(uniqueID)
    }

    fun trackVideosClickedWithNotification(uniqueID: String) {
        ArsenalAnalytics.trackVideosClickedWithNotification(uniqueID)
    }
    fun trackProductClicked(productId: String)
    {
        ArsenalAnalytics.trackProductClicked(productId)
    }
    /**
     * Holds the arguments of a deferred Fragment page view until the fragment resumes. The
     * additional array is stored as received, so the pairs must stay unchanged until the flush
     * runs.
     */
    private class AnalyticsLifecycleFlushJob(
        private val host: Fragment,
        private val pageName: String,
        private val pageTitle: String,
        private val swrvePageName: String = "",
        private val additional: Array<out Pair<String, String>>
    ) : LifecycleObserver {
        /**
         * The annotation-based observer gets a call on every ON_RESUME while it stays registered.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun connectListener() {
            ArsenalAnalytics.trackPageView(host, pageName, pageTitle, *additional)
            if (swrvePageName.isNotBlank())
                SwrveSDK.event(swrvePageName)
            // Unregistering after the first resume means each deferred call sends its page view
            // exactly once, rather than on every later resume.
            host.lifecycle.removeObserver(this)
        }
    }
}
