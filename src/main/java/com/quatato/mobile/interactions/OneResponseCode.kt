package com.quatato.mobile.interactions

/**
 * A response code the app reports back for an interaction (e.g. the id of an offer the user took).
 */
data class OneResponseCode(val value: String)
