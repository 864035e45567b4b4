/*
 * Request body pairing a member ID and header with an optional token.
 */
package com.cylano.official.data.model

data class PassRequest(
    val MemberID : String,
    val RequestHeader: RequestHeader,
    val JWToken: String? = null
)
