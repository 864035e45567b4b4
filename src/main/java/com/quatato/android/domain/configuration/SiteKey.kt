/*
 * A typed wrapper whose equality compares the site key string.
 */
package com.quatato.android.domain.configuration

data class SiteKey(val key: String)
