package com.quatato.android.domain.authentication

import com.quatato.OneInternalProvider
import com.quatato.android.infrastructure.util.AuthHashUtil

/**
 * What an admin logs in with; the site key and host tell which tenant the credentials belong to.
 * User and password are stored encrypted: they are encrypted and decrypted in place.
 */
data class ClientCredentials(
    var user: String,
    var password: String,
    val siteKey: String,
    val hostName: String,
) {
    constructor(other: ClientCredentials) : this(other.user, other.password, other.siteKey, other.hostName)

    val username: String get() = user

    internal fun tryEncryptingUsername(util: AuthHashUtil) {
        user = tryOrKeep(user) { util.encrypt(it) }
    }

    internal fun tryEncryptingPassword(util: AuthHashUtil) {
        password = tryOrKeep(password) { util.encrypt(it) }
    }

    internal fun tryDecryptingUsername(util: AuthHashUtil) {
        user = tryOrKeep(user) { util.decrypt(it) }
    }

    internal fun tryDecryptingPassword(util: AuthHashUtil) {
        password = tryOrKeep(password) { util.decrypt(it) }
    }

    private inline fun tryOrKeep(value: String, transform: (String) -> String): String =
        try {
            transform(value)
        } catch (e: Exception) {
            OneInternalProvider.getLogger().error(e)
            value
        }

    /** The password is masked so that it never reaches a log. */
    override fun toString(): String =
        "ClientCredentials(user=$user, password=***, siteKey=$siteKey, hostName=$hostName)"
}
