/*
 * Carries error fields, a pass hash and a unique ID as plain values.
 */
package com.cylano.official.data.model

data class HashPassResponse(
    val errorCode: String,
    val errorDesc: String,
    val errorNumber: Int,
    val identifier: Any,
    val passHash: String,
    val uniqID: Int
)
