// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served by any registry
// here); not the real library. Keeps the events it is sent, in order, in memory (loggedEvents), and the user id.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics private constructor() {
    private val events = Collections.synchronizedList(ArrayList<LoggedEvent>())

    /** The user id set last (null clears it). */
    @Volatile
    var userId: String? = null
        private set

    /** One event as it was logged. */
    data class LoggedEvent(val name: String, val params: Bundle?)

    /** The events logged so far, oldest first. */
    val loggedEvents: List<LoggedEvent>
        get() = synchronized(events) { ArrayList(events) }

    fun logEvent(name: String, params: Bundle?) {
        events.add(LoggedEvent(name, params?.let { Bundle(it) }))
    }

    fun setUserId(id: String?) {
        userId = id
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(): FirebaseAnalytics = shared
    }
}
