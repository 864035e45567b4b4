package com.quatato.android.infrastructure.authentication.credentials

import android.content.Context
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.interfaces.PreferenceManager

/**
 * Version 4 kept one user name and password (in the "quatato" preferences); version 5 keeps them
 * per site and server. The old pair is moved under the configured site and server, unless an
 * entry exists there already; the old keys are removed either way.
 */
internal class SharedPreferencesCredentialsMigration_4_5(
    private val siteKey: SiteKey,
    private val thinstance: Thinstance,
) : SharedPreferencesCredentialsMigration {

    override suspend fun migrate(context: Context) {
        val version4 = context.getSharedPreferences(PreferenceManager.QUATATO_PREFERENCE, Context.MODE_PRIVATE)
        val user = version4.getString(PreferenceManager.ONE_USERNAME_PREFERENCE, null)
        val password = version4.getString(PreferenceManager.ONE_PASSWORD_PREFERENCE, null)
        if (user == null || password == null) return
        val version5 = context.getSharedPreferences(VERSION_5_PREFERENCES, Context.MODE_PRIVATE)
        val key = version5Key(siteKey, thinstance)
        if (!version5.contains("$key|user")) {
            version5.edit()
                .putString("$key|user", user)
                .putString("$key|password", password)
                .commit()
        }
        version4.edit()
            .remove(PreferenceManager.ONE_USERNAME_PREFERENCE)
            .remove(PreferenceManager.ONE_PASSWORD_PREFERENCE)
            .commit()
    }

    companion object {
        const val VERSION_5_PREFERENCES = "quatato_credentials"

        fun version5Key(siteKey: SiteKey, thinstance: Thinstance) = "${siteKey.key}|${thinstance.uri}"
    }
}
