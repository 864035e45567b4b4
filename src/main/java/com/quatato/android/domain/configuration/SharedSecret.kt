/*
 * A typed wrapper whose equality compares the secret string.
 */
package com.quatato.android.domain.configuration

data class SharedSecret(val value: String)
