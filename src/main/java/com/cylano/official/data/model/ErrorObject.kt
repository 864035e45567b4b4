/*
 * Holds an error record that kotlinx.serialization can encode and decode as one flat object.
 */
package com.cylano.official.data.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all eight keys are present.
 */
@Serializable
data class ErrorObject(
    val apiVersion: Int,
    val callId: String,
    val errorCode: Int,
    val errorDetails: String,
    val errorMessage: String,
    val statusCode: Int,
    val statusReason: String,
    val time: String
)
