/*
 * Token, status and error fields matched to identical JSON names, with zero or empty defaults.
 */
package com.cylano.official.data.model

data class GigyaInitRegistration(
    val regToken: String = "",
    val statusCode: Int = 0,
    val statusReason: String = "",
    val callId: String = "",
    val time: String = "",
    val errorCode: Int = 0,
    val errorDetails: String = ""
)
