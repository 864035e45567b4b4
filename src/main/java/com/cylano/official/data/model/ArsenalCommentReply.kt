/*
 * Holds one reply with its cursor, more-replies flag and possibly null author.
 */
package com.cylano.official.data.model

data class ArsenalCommentReply(
    val reply: ZalveNiaComment,
    val hasMoreReplies: Boolean,
    val cursor: String,
    val user: ZalveNiaUser?
) {
    fun userIsMuted(): Boolean {
        return user?.muted == true
    }
}
