package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context
import com.quatato.OneInternalProvider
import com.quatato.android.domain.authentication.ClientCredentials

/**
 * Version 5 kept credentials as plain per-site keys; version 6 keeps them encrypted in the SDK's
 * preferences (SharedPreferencesCredentials). Every version 5 entry is stored the version 6 way and
 * the version 5 preferences are cleared.
 */
internal class SharedPreferencesCredentialsMigration_5_6 : SharedPreferencesCredentialsMigration {

    override suspend fun migrate(context: Context) {
        val version5 = context.getSharedPreferences(SharedPreferencesCredentialsMigration_4_5.VERSION_5_PREFERENCES, Context.MODE_PRIVATE)
        val entries = version5.all.keys.filter { it.endsWith("|user") }.map { it.removeSuffix("|user") }
        if (entries.isEmpty()) return
        val storage = SharedPreferencesCredentials(OneInternalProvider.getPreferences())
        entries.forEach { key ->
            val user = version5.getString("$key|user", null)
            val password = version5.getString("$key|password", null)
            val siteKey = key.substringBefore('|')
            val host = key.substringAfter('|')
            if (user != null && password != null) {
                storage.store(ClientCredentials(user, password, siteKey, host))
            }
        }
        version5.edit().clear().commit()
    }
}
