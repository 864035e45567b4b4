/*
 * Holds one cookie's name and value, both empty by default.
 */
package com.cylano.official.data.model

data class GigyaSessionInfo(
    val cookieName: String = "",
    val cookieValue: String = ""
)
