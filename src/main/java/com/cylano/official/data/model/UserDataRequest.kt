/*
 * Carries an external reference and request header, with JWToken defaulting to null.
 */
package com.cylano.official.data.model

data class UserDataRequest(
    val ExternalRef: String,
    val RequestHeader: RequestHeader,
    val JWToken: String? = null
)
