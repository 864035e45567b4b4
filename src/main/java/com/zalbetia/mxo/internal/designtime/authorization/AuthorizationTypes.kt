package com.zalbetia.mxo.internal.designtime.authorization

/**
 * The access token of a signed-in design time user.
 */
data class AuthToken(
    val accessToken: String,
    val tokenType: String = "Bearer",
    val expiresInSeconds: Long? = null,
) {
    /** The Authorization header value carrying this token. */
    val authorizationHeader: String get() = "$tokenType $accessToken"
}

/**
 * What a design time user signs in with: the user's name and password for the site key's
 * workspace on the content center (the thinstance).
 */
data class ClientCredentials(
    val username: String,
    val password: String,
    val siteKey: String,
    val contentCenter: String?,
)

/**
 * Helpers for design time sign-in.
 */
object AuthenticationUtils {

    /** Credentials for the given values; null when the username, password or site key is empty. */
    @JvmStatic
    fun clientCredentials(username: String?, password: String?, siteKey: String?, contentCenter: String?): ClientCredentials? =
        if (username.isNullOrEmpty() || password.isNullOrEmpty() || siteKey.isNullOrEmpty()) {
            null
        } else {
            ClientCredentials(username, password, siteKey, contentCenter)
        }
}
