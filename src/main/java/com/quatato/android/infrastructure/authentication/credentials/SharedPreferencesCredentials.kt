/*
 * Keeps all client credentials as one JSON list under a single preference key, and rewrites the
 * whole list on each store or delete. Entries pass through AuthHashUtil's encrypting calls before
 * saving and its decrypting calls after loading. An entry is matched by site key plus host name,
 * and storing replaces any entry with the same pair. With no Preferences instance, store and
 * delete do nothing and retrieve returns null.
 */
package com.quatato.android.infrastructure.authentication.credentials

import com.google.gson.reflect.TypeToken
import com.quatato.OneInternalProvider
import com.quatato.android.domain.authentication.ClientCredentials
import com.quatato.android.infrastructure.sharedpreferences.Preferences
import com.quatato.android.infrastructure.util.AuthHashUtil
import com.quatato.android.infrastructure.sharedpreferences.gson

internal class SharedPreferencesCredentials(private val preferences: Preferences?) : Credentials {
    private val util: AuthHashUtil = OneInternalProvider.getAuthHashUtil()

    private companion object {
        @Deprecated("need for globalData.bull")
        const val CREDENTIALS_LIST = "credentials-list"
    }

    override suspend fun store(credentials: ClientCredentials) {
        // Works on a new ClientCredentials built from the argument, not on the caller's object,
        // before the encrypting calls change it.
        var modifiedCredentials = ClientCredentials (credentials)
        modifiedCredentials.tryEncryptingPassword(util)
        modifiedCredentials.tryEncryptingUsername(util)
        // Drops every stored entry with the same siteKey and hostName and then appends the new
        // one, so that pair ends up with exactly one entry.
        val clientCredentialsList = getClientCredentialsList().filterNot {
            it.siteKey == modifiedCredentials.siteKey && it.hostName == modifiedCredentials.hostName
        } + modifiedCredentials
        save(clientCredentialsList)
    }

    override suspend fun retrieve(specification: Credentials.Specification): ClientCredentials? {
        // Both parts are needed to match, so a null in either one returns null without reading
        // preferences.
        val siteKey = specification.siteKey ?: return null
        val thinstance = specification.thinstance ?: return null

        return retrieve().find {
            // The stored hostName must equal the thinstance URI's text exactly.
            it.siteKey == siteKey.key && it.hostName == thinstance.uri.toString()
        }
    }

    override suspend fun delete(specification: Credentials.Specification) {
        val siteKey = specification.siteKey ?: return
        val thinstance = specification.thinstance ?: return

        val clientCredentialsList = getClientCredentialsList().filterNot {
            it.siteKey == siteKey.key && it.hostName == thinstance.uri.toString()
        }
        save(clientCredentialsList)
    }

    private suspend fun retrieve(): List<ClientCredentials> {
        // Each call parses new objects, so decrypting them in place leaves the saved JSON as it
        // was.
        return getClientCredentialsList().map { clientCredentials ->
            clientCredentials.tryDecryptingPassword(util)
            clientCredentials.tryDecryptingUsername(util)
            clientCredentials
        }
    }

    // Stored credentials stay encrypted; parse failures yield an empty list.
    private suspend fun getClientCredentialsList(): List<ClientCredentials> {
        val preferences = preferences ?: return emptyList()
        // Gson returns null for a null input string, so the elvis below also covers a missing key.
        return try {
            gson.fromJson<List<ClientCredentials>>(
                preferences.getString(CREDENTIALS_LIST),
                object : TypeToken<List<ClientCredentials>>() {}.type
            )
        }
        catch (e:Exception){
            OneInternalProvider.getLogger().error(e)
            null
        } ?: listOf()
    }

    private suspend fun save(credentials: List<ClientCredentials>) {
        val preferences = preferences ?: return
        try {
            // Write failures are logged and swallowed, so the caller gets no error and the earlier
            // list may remain.
            preferences.commitString(CREDENTIALS_LIST,gson.toJson(credentials))
        }
        catch (e:Exception){
            OneInternalProvider.getLogger().error(e)
        }
    }

}
