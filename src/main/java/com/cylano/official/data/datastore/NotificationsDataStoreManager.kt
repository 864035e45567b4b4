/*
 * Stores notification switches, new-article and new-video counts, last-visit markers, an install
 * id and a few user choices in one preferences file, and exposes each as its own Flow. Every read
 * Flow starts from getData, which emits the whole file, and goes through value, which picks one
 * key, fills in a default and drops repeats. Writes go through the typed update functions, which
 * all funnel into updatePreference and launch the edit in the process lifecycle scope. They return
 * at once, so a read made straight after a write may still see the old value.
 */
package com.cylano.official.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Notification settings, new-content counters and small per-install values, kept in one
 * preferences file.
 */
class NotificationsDataStoreManager(private val context: Context) {
    /**
     * The delegate opens the DataStore for "notifications_datastore" lazily on first access and
     * hands back that same instance afterwards, so every read and edit below shares one store.
     */
    private val Context.notificationsDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "notifications_datastore"
    )

    /**
     * The coroutine scope of the process lifecycle, so an edit launched from a screen keeps
     * running after that screen is gone.
     */
    private val applicationScope = ProcessLifecycleOwner.get().lifecycle.coroutineScope

    /**
     * The keys are public so callers can pass them to the update functions. Each string is the
     * name stored on disk, so renaming one leaves any value saved under the old name unread.
     */
    val KEY_SHOW_NOTIFICATIONS = booleanPreferencesKey("KEY_SHOW_NOTIFICATIONS")
    val KEY_SHOW_NEW_CONTENT_NOTIFICATIONS = booleanPreferencesKey("KEY_SHOW_NEW_CONTENT_NOTIFICATIONS")
    val KEY_NEW_ARTICLES_NUMBER = intPreferencesKey("KEY_NEW_ARTICLES_NUMBER")
    val KEY_NEW_VIDEOS_NUMBER = intPreferencesKey("KEY_NEW_VIDEOS_NUMBER")
    val KEY_EPOCH_LAST_OPENED_NEWS_FRAGMENT = longPreferencesKey("KEY_EPOCH_LAST_OPENED_NEWS_FRAGMENT")
    val KEY_STRING_DATE_LAST_OPENED_VIDEO_FRAGMENT =
        stringPreferencesKey("KEY_STRING_DATE_LAST_OPENED_VIDEO_FRAGMENT")
    val KEY_UNIQUE_ID = stringPreferencesKey("KEY_UNIQUE_ID")
    val KEY_SHOP_SALES_USER_TYPE = stringPreferencesKey("KEY_SHOP_SALES_USER_TYPE")
    /**
     * An Int count of permission requests rather than a flag, read back as
     * numberOfNotificationPermissionRequests. It is 0 when never written.
     */
    val KEY_ANDROID13_ASKED_FOR_NOTIFICATION_PERMISSION =
        intPreferencesKey("KEY_ANDROID13_ASKED_FOR_NOTIFICATION_PERMISSION")
    val KEY_SORT_COMMENTS_ON = stringPreferencesKey("KEY_SORT_COMMENTS_ON")

    /**
     * Emits a fresh snapshot of the whole file after an edit to any key.
     */
    fun getData(): Flow<Preferences> = context.notificationsDataStore.data

    /**
     * Maps each snapshot to one value and suppresses repeats. For example, when
     * KEY_NEW_VIDEOS_NUMBER changes while KEY_NEW_ARTICLES_NUMBER stays at 3,
     * numberOfNewArticlesAvailable does not emit again.
     */
    private fun <T> value(read: (Preferences) -> T): Flow<T> = getData().map(read).distinctUntilChanged()

    /**
     * Notifications are on until the user or the permission answer turns them off.
     */
    val showNotifications: Flow<Boolean> = value { it[KEY_SHOW_NOTIFICATIONS] ?: true }

    /**
     * As with showNotifications, an unset key reads as true.
     */
    val showNewContentNotifications: Flow<Boolean> = value { it[KEY_SHOW_NEW_CONTENT_NOTIFICATIONS] ?: true }

    /**
     * An unset counter reads as 0, as does the video counter below.
     */
    val numberOfNewArticlesAvailable: Flow<Int> = value { it[KEY_NEW_ARTICLES_NUMBER] ?: 0 }

    val numberOfNewVideosAvailable: Flow<Int> = value { it[KEY_NEW_VIDEOS_NUMBER] ?: 0 }

    val epochLastOpenedNewsFragment: Flow<Long> = value { it[KEY_EPOCH_LAST_OPENED_NEWS_FRAGMENT] ?: 0L }

    /**
     * Kept as text, not as an epoch like the news marker; it reads as an empty string when never
     * set.
     */
    val dateLastOpenedVideoFragment: Flow<String> = value { it[KEY_STRING_DATE_LAST_OPENED_VIDEO_FRAGMENT] ?: "" }

    /**
     * Null until ArsenalApplication stores a generated id.
     */
    val uniqueID: Flow<String?> = value { it[KEY_UNIQUE_ID] }

    val shopSalesUserType: Flow<String> = value { it[KEY_SHOP_SALES_USER_TYPE] ?: "" }

    val numberOfNotificationPermissionRequests: Flow<Int> =
        value { it[KEY_ANDROID13_ASKED_FOR_NOTIFICATION_PERMISSION] ?: 0 }

    /**
     * With nothing stored, comments sort as "NEWEST".
     */
    val sortCommentsOn: Flow<String> = value { it[KEY_SORT_COMMENTS_ON] ?: "NEWEST" }

    /**
     * Returns the launched Job, which the typed wrappers pass on. DataStore's edit applies the
     * change as an atomic read-modify-write, so two updates to different keys launched together
     * both end up stored.
     */
    private fun <T> updatePreference(key: Preferences.Key<T>, newValue: T) = applicationScope.launch {
        context.notificationsDataStore.edit { mutate: MutablePreferences ->
            mutate[key] = newValue
        }
    }

    /**
     * The wrappers tie the key type to the value type, so a Boolean key can only receive a
     * Boolean.
     */
    fun updateBooleanPreference(key: Preferences.Key<Boolean>, newValue: Boolean) = updatePreference(key, newValue)

    fun updateIntPreference(key: Preferences.Key<Int>, newValue: Int) = updatePreference(key, newValue)

    fun updateLongPreference(key: Preferences.Key<Long>, newValue: Long) = updatePreference(key, newValue)

    fun updateStringPreference(key: Preferences.Key<String>, newValue: String) = updatePreference(key, newValue)
}
