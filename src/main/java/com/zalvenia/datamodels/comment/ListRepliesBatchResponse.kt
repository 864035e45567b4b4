/*
 * Models a serializable batch reply listing in which reply comments are grouped by parent id.
 */
package com.zalvenia.datamodels.comment

import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode to the defaults, so the response and each group get a null kind and
 * empty lists.
 */
@Serializable
data class ListRepliesBatchResponse(
    val kind: String? = null,
    val repliesgroupedbyparentid: List<CommentReplyGroup> = emptyList()
) {
    @Serializable
    data class CommentReplyGroup(
        val kind: String? = null,
        val parentid: String? = null,
        val comments: List<Comment> = emptyList()
    )
}
