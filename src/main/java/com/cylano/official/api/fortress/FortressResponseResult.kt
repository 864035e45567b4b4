/*
 * Serializable status record pairing an error code string and number with a description.
 */
package com.cylano.official.api.fortress

import kotlinx.serialization.Serializable

@Serializable
data class FortressResponseResult(
    val errorCode: String,
    val errorNumber: Int,
    val errorDesc: String
)
