/*
 * Sends the app's analytics to Firebase Analytics, and for some calls also to Solraren and Swrve.
 * Profile calls push membership and favourite-team values through Solraren. Screen calls fan a
 * single screen name out to several services. Video calls build a Bundle with the same keys and
 * tell one event apart from another by event_action and event_name. Every Firebase call goes
 * through the one FirebaseAnalytics instance held by the object, and no method relies on another
 * having run first.
 */
package com.cylano.official.analytics

import android.os.Bundle
import com.cylano.official.data.model.ArsenalUser
import com.cylano.official.global.ArsenalConstants
import com.cylano.official.video.Video
import com.solraren.android.Solraren
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.swrve.sdk.SwrveSDK
import java.util.Date

/**
 * A Kotlin object, so there is one instance, created on first access from any thread.
 */
object ArsenalAnalytics {
    /**
     * Taken once when the object is initialized, which needs the default Firebase app to be set up
     * by then; every method below logs through this instance.
     */
    private val firebaseAnalytics = Firebase.analytics

    /*
    solraren config
     */
    fun trackAnonymouseUserProfile() {
        // Sends the same two variables that trackUserProfile sends, with the anonymous membership
        // value and the undefined team value.
        Solraren.send(
                ArsenalConstants.DynamicVariable.MEMBERSHIP.value,
                ArsenalConstants.DynamicVariableValue.membershipAnonymous.value)
        Solraren.send(
                ArsenalConstants.DynamicVariable.FAVORITE_TEAM.value,
                ArsenalConstants.DynamicVariableValue.undefined.value)
    }

    /**
     * Sends the favourite team first, then the membership.
     */
    fun trackUserProfile(user: ArsenalUser) {
        trackUserProfileFavouriteTeam(user)
        trackUserProfileMembershipType(user)
    }

    private fun trackUserProfileMembershipType(user: ArsenalUser) {
        // Only two outcomes here: true sends the paid value and false sends the free value, so the
        // anonymous value comes only from trackAnonymouseUserProfile.
        if (user.isPaidMember) {
            Solraren.send(
                    ArsenalConstants.DynamicVariable.MEMBERSHIP.value,
                    ArsenalConstants.DynamicVariableValue.membershipPaid.value)
        } else {
            Solraren.send(
                    ArsenalConstants.DynamicVariable.MEMBERSHIP.value,
                    ArsenalConstants.DynamicVariableValue.membershipFree.value)
        }
    }

    private fun trackUserProfileFavouriteTeam(user: ArsenalUser) {
        val teamPreference = user.teamPreference
        // Three preferences map to their own value, and every other value goes to the else branch
        // and is reported as academy.
        val value =
                when (teamPreference) {
                    ArsenalUser.TeamPreference.MEN -> ArsenalConstants.DynamicVariableValue.favouriteTeamMen.value
                    ArsenalUser.TeamPreference.WOMEN -> ArsenalConstants.DynamicVariableValue.favouriteTeamWomen.value
                    ArsenalUser.TeamPreference.ALL -> ArsenalConstants.DynamicVariableValue.favouriteTeamAll.value
                    else -> ArsenalConstants.DynamicVariableValue.favouriteTeamAcademy.value
                }
        Solraren.send(ArsenalConstants.DynamicVariable.FAVORITE_TEAM.value, value)
    }

    /*
    screen config
     */
    fun openScreen(
            screenName: String,
            screenClass: String,
            swrveScreenName: String = "",
            params: Map<String, String> = mapOf()
    ) {
        // The screen view goes to Firebase and Solraren on every call, while Swrve is told
        // only when a Swrve name is given.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // The screen name and class given by the caller are logged as they are.
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        // Solraren is given only the Firebase screen name, with no class and no params.
        Solraren.send(screenName)
        if (swrveScreenName.isNotEmpty()) {
            // The params map goes to Swrve only; Firebase never sees it.
            SwrveSDK.event(swrveScreenName, params)
        }
    }

    /**
     * A page view: the screen view event named after the page, with the host's class, the page
     * title and any additional parameters.
     */
    fun trackPageView(host: Any, pageName: String, pageTitle: String, vararg additional: Pair<String, String>) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
            // simpleName gives the bare class name, so a host of class HomeFragment logs
            // "HomeFragment", and an anonymous class logs an empty string.
            param(FirebaseAnalytics.Param.SCREEN_CLASS, host.javaClass.simpleName)
            param("page_title", pageTitle)
            // Added after the fixed keys, so an additional pair that reuses a key such as
            // "page_title" replaces the earlier value in the Bundle.
            additional.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * Unlike openScreen, nothing is sent to Solraren here, and the Swrve event carries no
     * parameters.
     */
    fun closeScreen(screenName: String, screenClass: String, swrveScreenName: String = "") {

        // A custom event name, with the same screen name and class keys that openScreen logs.
        firebaseAnalytics.logEvent("screen_close") {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        if (swrveScreenName.isNotEmpty()) {
            SwrveSDK.event(swrveScreenName)
        }
    }

    // Video Analytics
    fun trackVideoPlay(pageName: String?, pageTitle: String?, videoCategory: String?, mediaType: String) {
        // The Bundle is built by hand because putString takes the nullable page, title and
        // category arguments as they are.
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            // This play is the only "video" event without an event_action, so event_name "Video"
            // is what marks it.
            putString("event_name", "Video")
        })
    }

    fun trackOnVideoPlay(pageName: String?, pageTitle: String?, videoCategory: String?, mediaType: String, isLive: Boolean) {
        // Same event name and keys as trackVideoPlay plus event_action "doPlay". isLive picks
        // event_name: true gives "Live Video" and false gives "VOD".
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            putString("event_action", "doPlay")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    fun trackVideoComplete(pageName: String?, pageTitle: String?, videoCategory: String?, mediaType: String, isLive: Boolean) {
        // The only video method that logs under "video_completion" instead of "video".
        firebaseAnalytics.logEvent("video_completion", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            putString("event_action", "playerPlayer")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    /**
     * Same keys as the other "video" events, plus event_message carrying the error text.
     */
    fun trackVideoError(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String, isLive: Boolean, errorMessage: String) {
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            putString("event_action", "videoError")
            putString("event_message", errorMessage)
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    fun trackVideoStop(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String, isLive: Boolean) {
        // The keys are put in a different order here, which has no effect because a Bundle is
        // keyed, not ordered.
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_action", "doStop")
            putString("event_type", mediaType)
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    fun trackVideoPause(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String, isLive: Boolean) {
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            putString("event_action", "doPause")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    /**
     * Unlike the playback methods, the casting and fullscreen methods take a nullable mediaType
     * and pass it through unchanged.
     */
    fun trackCastingStarted(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String?, isLive: Boolean) {
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            putString("event_action", "castingStart")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    fun trackCastingPaused(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String?, isLive: Boolean) {
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            putString("event_action", "castingPause")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    fun trackCastingStopped(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String?, isLive: Boolean) {
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            putString("event_action", "castingStop")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    fun trackVideoPlayIsRestricted(video: Video) {
        // page_name is fixed to "VideoPlayer" whatever screen the call comes from, and only the
        // video's title is taken from the argument.
        firebaseAnalytics.logEvent("video_restricted") {
            param("page_name", "VideoPlayer")
            param("page_title", video.title)
        }
    }


    fun trackMinimize(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String?, isLive: Boolean) {
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            // Minimizing is reported as leaving fullscreen.
            putString("event_action", "closeFullscreen")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    fun trackMaximize(pageName: String, pageTitle: String?, videoCategory: String?, mediaType: String?, isLive: Boolean) {
        firebaseAnalytics.logEvent("video", Bundle().apply {
            putString("page_name", pageName)
            putString("page_title", pageTitle)
            putString("event_category", videoCategory)
            putString("event_type", mediaType)
            // Maximizing is reported as entering fullscreen.
            putString("event_action", "openFullscreen")
            putString("event_name", if (isLive) "Live Video" else "VOD")
        })
    }

    // Audio Analytics
    fun trackLiveAudioPlay(liveAudioTitle: String) {
        // event_name and event_fired both carry "Play", and event_type is fixed to "Live Audio".
        firebaseAnalytics.logEvent("play") {
            param("audio_title", liveAudioTitle)
            param("event_type", "Live Audio")
            param("event_name", "Play")
            param("event_fired", "Play")
        }
    }

    // Advertisement Analytics
    fun trackSponsorClick(sponsor: String) {
        firebaseAnalytics.logEvent("Advertising") {
            // The sponsor is built into the value, so sponsor "Kit" gives "Kit Navigation Link".
            param("event_type", "$sponsor Navigation Link")
        }
        // The Swrve event name is fixed and does not include the sponsor.
        SwrveSDK.event(ArsenalConstants.SwrveEventName.partnerBannerClick.value)
    }

    // Push Notification Analytics
    fun trackNotificationCLicked(uniqueId: String) {
        // Each notification event logs just the given id under a key named for that event.
        firebaseAnalytics.logEvent("notification_clicked") { param("notification_clicked_for_id", uniqueId) }
    }

    fun trackNewsClickedWithNotification(uniqueID: String) {
        firebaseAnalytics.logEvent("news_clicked") { param("news_clicked_for_id", uniqueID) }
    }

    fun trackVideosClickedWithNotification(uniqueID: String) {
        firebaseAnalytics.logEvent("videos_clicked") { param("videos_clicked_for_id", uniqueID) }
    }

    // Share Analytics
    fun trackVideoShared(uniqueID: String, videoId: String) {
        firebaseAnalytics.logEvent("video_shared_clicked") {
            param("video_shared_for_id", uniqueID)
            param("video_shared", videoId)
        }
    }

    fun trackArticleShared(uniqueID: String, articleId: Int) {
        // putInt keeps the article id as an Int, while the video share above logs its id as a
        // String.
        firebaseAnalytics.logEvent("article_shared_clicked", Bundle().apply {
            putString("article_shared_for_id", uniqueID)
            putInt("article_shared", articleId)
        })
    }


    //Product Analytics

    fun trackProductClicked(productId: String) {
        // Solraren receives a fixed screen name; the product id goes only to Firebase.
        Solraren.send("Buy Product")
        firebaseAnalytics.logEvent("product_clicked") { param("product", productId) }
    }

    /*
    comment module
     */
    fun trackDeleteCommentForArticle(articleId: String) {
        firebaseAnalytics.logEvent("delete_comment") { param("comment_article_id", articleId) }
    }

    /*
    login module
     */
    fun trackLoginPage(state: String) {
        // Each login-module event carries one String parameter taken from the caller.
        firebaseAnalytics.logEvent("login") { param("login_screen", state) }
    }

    fun trackLoggedIn(type: String) {
        firebaseAnalytics.logEvent("logged_in") { param("user_type", type) }
    }

    fun trackProfile(state: String) {
        firebaseAnalytics.logEvent("profile") { param("profile", state) }
    }

    fun trackLoggedout(type: String) {
        firebaseAnalytics.logEvent("logged_out") { param("user_type", type) }
    }

    fun setUserHash(hashedId: String?) {
        // Sets the Firebase user ID used for later events; passing null clears it.
        firebaseAnalytics.setUserId(hashedId)
    }

    fun trackPushNotificationReceived() {
        firebaseAnalytics.logEvent("new_notification") {
            // Date().toString() gives the current device time in the local time zone, in Date's
            // default text form.
            param("search_time", Date().toString())
        }
    }

    fun trackNewContentCheck() {
        firebaseAnalytics.logEvent("new_content_search") {
            param("search_time", Date().toString())
        }
    }

    fun trackNewContentCheckResult(size: Long) {
        // Uses the same event name as trackNewContentCheck, and the two are told apart by
        // search_result, a Long, versus search_time, a String.
        firebaseAnalytics.logEvent("new_content_search") {
            param("search_result", size)
        }
    }

    fun trackSearch(query: String) {
        // The raw query text is logged as it is.
        firebaseAnalytics.logEvent("searchGlobal") {
            param("search_term", query)
        }
    }

    fun trackClickOnWidget(param: String) {
        firebaseAnalytics.logEvent("click_on_widget") {
            // Here param(...) calls the builder's function, while the bare param inside is the
            // String argument. Kotlin keeps them apart because only the function is being called.
            param("widget_type", param)
        }
    }
}
