// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not served by
// any registry here); not the real library. Serves the defaults it was given, overridden by the values it
// fetched and activated from the stand-in server: GET ${backend.url}/firebaseremoteconfig.googleapis.com/v1/fetch
// answering {"entries": {"key": "value", ...}}. With backend.url unset, fetching fails and the defaults stay.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "remote-config").apply { isDaemon = true } }

    /** Values used for keys that nothing fetched and activated. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> =
        Tasks.call(executor) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
            null
        }

    /** Fetches the server's values and activates them; true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.call(executor) {
            val fetched = fetch()
            val changed = fetched != HashMap(active)
            active.clear()
            active.putAll(fetched)
            changed
        }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    fun getBoolean(key: String): Boolean {
        val value = active[key] ?: defaults[key] ?: return false
        return TRUE_VALUES.contains(value.trim().lowercase())
    }

    private fun fetch(): Map<String, String> {
        val base = System.getProperty("backend.url")
            ?: throw FirebaseRemoteConfigException("No Remote Config server: backend.url is not set")
        val connection = URL("$base/firebaseremoteconfig.googleapis.com/v1/fetch").openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            if (connection.responseCode != 200) {
                throw FirebaseRemoteConfigException("Remote Config fetch failed: HTTP ${connection.responseCode}")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val entries = JSONObject(body).optJSONObject("entries") ?: JSONObject()
            val values = HashMap<String, String>()
            entries.keys().forEach { key -> values[key] = entries.get(key).toString() }
            return values
        } catch (e: java.io.IOException) {
            throw FirebaseRemoteConfigException("Remote Config fetch failed: $e")
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
