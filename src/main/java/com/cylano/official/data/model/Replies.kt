/*
 * Response envelope pairing a status code, kind and message with reply data and errors.
 */
package com.cylano.official.data.model

data class Replies(
    val code: Int,
    val data: ReplyData,
    val errors: Errors,
    val kind: String,
    val message: String
)
