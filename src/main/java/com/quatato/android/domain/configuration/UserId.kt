/*
 * A typed wrapper whose equality compares the user id string.
 */
package com.quatato.android.domain.configuration

data class UserId(val id: String)
