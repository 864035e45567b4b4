/*
 * Wraps one named, app-private SharedPreferences file behind suspend reads and synchronous
 * commits, and every call degrades quietly instead of throwing. When the context is null, the
 * preferences stay null: reads return the caller's default or an empty map, and writes do nothing,
 * logging a PreferencesCode. Write exceptions are caught and logged, never rethrown. The
 * transaction form batches puts and removals on one editor and writes them with a single commit.
 */
package com.quatato.android.infrastructure.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.sharedpreferences.Preferences.Transaction
import com.quatato.android.domain.systemcodes.PreferencesCode
import com.quatato.sdk.logging.Logger

internal abstract class BasePreferences(
    context: Context?,
    name: String,
    protected val logger: Logger = OneInternalProvider.getLogger(),
) : Preferences {

    /**
     * Null exactly when the context is null, so every member must treat this as optional.
     */
    protected val sharedPreferences: SharedPreferences? =
        context?.getSharedPreferences(name, Context.MODE_PRIVATE)

    override suspend fun getBoolean(key: String, defaultValue: Boolean) =
        sharedPreferences?.getBoolean(key, defaultValue) ?: defaultValue.also {
            logger.log(PreferencesCode.NULL_SHARED_PREFERENCES_QUERY)
        }

    /**
     * Unlike getBoolean and getString, a null file here logs NULL_SHARED_PREFERENCES rather than
     * the query code.
     */
    override suspend fun getInt(key: String, defaultValue: Int) =
        sharedPreferences?.getInt(key, defaultValue) ?: defaultValue.also {
            logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
        }

    override suspend fun getString(key: String, defaultValue: String?) =
        if (sharedPreferences != null) {
            // The smart cast holds because the property is a val. A key stored as null and a
            // missing key both yield defaultValue.
            sharedPreferences.getString(key, defaultValue) ?: defaultValue
        } else {
            defaultValue.also {
                logger.log(PreferencesCode.NULL_SHARED_PREFERENCES_QUERY)
            }
        }

    override suspend fun getAll(): Map<String, *> =
        sharedPreferences?.all ?: emptyMap<String, Any>().also { logger.log(PreferencesCode.NULL_SHARED_PREFERENCES) }

    override suspend fun commitBoolean(key: String, value: Boolean) {
        try {
            // This is null only when the preferences are null. A true or false commit result is
            // not inspected.
            val editResponse = sharedPreferences?.edit()?.putBoolean(key, value)?.commit()
            if (editResponse == null) logger.log(PreferencesCode.NULL_SHARED_PREFERENCES_EDIT)
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commitString(key: String, value: String) {
        try {
            val editResponse = sharedPreferences?.edit()?.putString(key, value)?.commit()
            if (editResponse == null) logger.log(PreferencesCode.NULL_SHARED_PREFERENCES_EDIT)
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commitRemoval(key: String) {
        try {
            // A failure here is logged as REMOVE_ERROR with the exception, not through
            // logger.error like the other writes.
            val committed = sharedPreferences?.edit()?.remove(key)?.commit()
            if (committed == null) logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
        } catch (err: Exception) {
            logger.log(PreferencesCode.REMOVE_ERROR, err)
        }
    }

    override suspend fun commitRemoval(keys: Set<String>) {
        try {
            // All keys are removed on one editor and written by a single commit. An empty set
            // still commits, with no changes.
            val editResponse = sharedPreferences?.edit()
                ?.also { editor ->
                    keys.forEach { key ->
                        editor.remove(key)
                    }
                }
                ?.commit()
            if (editResponse == null) logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commitRemoval(keys: List<String>) {
        try {
            val editResponse = sharedPreferences?.edit()
                ?.also { editor ->
                    keys.forEach { key ->
                        editor.remove(key)
                    }
                }
                ?.commit()
            if (editResponse == null) logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commitRemoval(keys: Array<String>) {
        try {
            val editResponse = sharedPreferences?.edit()
                ?.also { editor ->
                    keys.forEach { key ->
                        editor.remove(key)
                    }
                }
                ?.commit()
            if (editResponse == null) logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    /**
     * The block runs against the editor before commit. If it throws, the catch skips commit, so
     * none of its edits are written.
     */
    override suspend fun commit(transaction: Transaction.() -> Unit) {
        try {
            val editResponse = sharedPreferences?.edit()
                ?.also { editor -> AndroidPreferencesTransaction(editor).transaction() }
                ?.commit()

            if (editResponse == null) {
                logger.log(PreferencesCode.NULL_SHARED_PREFERENCES)
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Adapts the editor to Transaction; each call stages a change that is written only when the
     * enclosing commit() commits.
     */
    private class AndroidPreferencesTransaction(
        private val editor: SharedPreferences.Editor,
    ) : Transaction {
        override fun putBoolean(key: String, value: Boolean) {
            editor.putBoolean(key, value)
        }

        override fun putString(key: String, value: String?) {
            // On the Android editor, putting a null string has the same effect as removing the
            // key.
            editor.putString(key, value)
        }

        override fun remove(key: String) {
            editor.remove(key)
        }
    }
}
