/*
 * Holds one comment with its replies, paging cursor and possibly null author.
 */
package com.cylano.official.data.model

data class ArsenalComment(
    val comment: ZalveNiaComment,
    val replies: List<ArsenalCommentReply> = listOf(),
    val showReplies: Boolean = false,
    val hasMoreComments: Boolean,
    val cursor: String = "",
    val user: ZalveNiaUser?
) {
    fun userIsMuted(): Boolean {
        // A null user or null muted value yields false; only an explicit true mutes.
        return user?.muted == true
    }
}
