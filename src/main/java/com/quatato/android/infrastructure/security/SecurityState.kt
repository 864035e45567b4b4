/*
 * Holds the SSL update outcome flags, both false until an update reports.
 */
package com.quatato.android.infrastructure.security

data class SecurityState(
        val sslUpdated: Boolean = false,
        val errorUpdatingSsl: Boolean = false
)
