/*
 * Serializable holder of three redirect link strings, one per target.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PassRedirectLinks(
    val desktop: String,
    val googlePay: String,
    val passbook: String
)
