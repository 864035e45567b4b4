/*
 * Builds ClientCredentials from four nullable inputs, or logs an error and returns null when any
 * of them is null.
 */
@file:JvmName("AuthenticationUtils")

package com.quatato.android.domain.authentication

import com.quatato.OneInternalProvider

fun clientCredentials(
    user: String?,
    password: String?,
    siteKey: String?,
    hostName: String?
): ClientCredentials? =
    if (user != null && password != null && siteKey != null && hostName != null) {
        // Only user and password are trimmed, so " bob " becomes "bob", while siteKey and hostName
        // pass through unchanged.
        ClientCredentials(
            user = user.trim(),
            password = password.trim(),
            siteKey = siteKey,
            hostName = hostName
        )
    } else {
        OneInternalProvider.getLogger().error {
            // The password is masked so that only its presence is logged.
            """
                |Attempted to create credentials with null inputs:
                |user = $user
                |password = ${password?.let { "***" }}
                |siteKey = $siteKey
                |hostName = $hostName
            """.trimMargin()
        }

        // Callers must handle null, because a single missing input rejects the whole set.
        null
    }
