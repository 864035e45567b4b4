// Stand-in for com.solraren.android.Solraren (the Solraren behaviour-analytics SDK facade, not served by any
// registry here); not the real library. Keeps what it is sent in memory: whether it was started and opted in,
// the events (send(name)) and the dynamic variables (send(name, value)).
package com.solraren.android

import android.content.Context
import java.util.Collections

object Solraren {
    @Volatile
    var isStarted: Boolean = false
        private set

    @Volatile
    var isOptedIn: Boolean = false
        private set

    private val sentEvents = Collections.synchronizedList(ArrayList<String>())
    private val sentVariables = Collections.synchronizedMap(LinkedHashMap<String, String>())

    /** The events sent so far, oldest first. */
    val events: List<String>
        get() = synchronized(sentEvents) { ArrayList(sentEvents) }

    /** The dynamic variables, last value each. */
    val variables: Map<String, String>
        get() = synchronized(sentVariables) { LinkedHashMap(sentVariables) }

    @JvmStatic
    fun start(context: Context) {
        isStarted = true
    }

    @JvmStatic
    fun optIn(context: Context) {
        isOptedIn = true
    }

    @JvmStatic
    fun send(event: String) {
        sentEvents.add(event)
    }

    @JvmStatic
    fun send(key: String, value: String) {
        sentVariables[key] = value
    }
}
