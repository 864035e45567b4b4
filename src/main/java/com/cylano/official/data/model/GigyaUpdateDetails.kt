/*
 * Holds an update reply's status and error fields, each defaulting to empty or zero.
 */
package com.cylano.official.data.model

data class GigyaUpdateDetails(
    val callId: String = "",
    val apiVersion: Int = 0,
    val statusCode: Int = 0,
    val statusReason: String = "",
    val time: String = "",
    val errorDetails: String = "",
    val errorCode: Int = 0
)
