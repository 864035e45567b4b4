/*
 * A typed wrapper whose equality compares the key string.
 */
package com.quatato.android.domain.configuration

data class ApiKey(val key: String)
