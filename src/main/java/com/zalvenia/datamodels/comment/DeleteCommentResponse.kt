/*
 * Serializable result of deleting a comment, with an optional comment payload.
 */
package com.zalvenia.datamodels.comment

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any of these keys.
 */
@Serializable
data class DeleteCommentResponse(
    val kind: String? = null,
    val permanentdelete: Boolean? = null,
    val comment: Comment? = null,
)
