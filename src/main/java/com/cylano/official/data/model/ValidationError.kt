/*
 * Error code, field name and message, all nullable, defaulting to zero or empty.
 */
package com.cylano.official.data.model

data class ValidationError(
    val errorCode: Int? = 0,
    val fieldName: String? = "",
    val message: String? = ""
)
