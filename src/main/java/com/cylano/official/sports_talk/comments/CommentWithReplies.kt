/*
 * Builds the displayed comment list on the IO dispatcher: one fixed entry first, then comments
 * kept unless shadowbanned and not the user's own.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.data.model.ArsenalCommentReply
import com.cylano.official.data.model.ZalveNiaComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun commentWithReplies(
    arsenalComments: List<ArsenalComment>,
    arsenalReplies: List<ArsenalCommentReply>,
    commentId: String
): List<ArsenalComment> = withContext(Dispatchers.IO) {
    val comments = arsenalComments.map {
        // Each comment receives the whole reply list; only the one whose id matches commentId
        // shows replies, so an unknown id expands none.
        it.copy(replies = arsenalReplies, showReplies = commentId == it.comment.id)
    }
        .filter { it.comment.shadowban == false || it.comment.isOwnComment }
    // Placeholder entry that always heads the list
    val empty = ArsenalComment(
        ZalveNiaComment(id = "&^%#@^%*(&^%@#%$#&^%^$#", body = "&^%#@^%*(&^%@#%$#&^%^$#"),
        emptyList(),
        false,
        false,
        "",
        null
    )
    // Even with no comments the result holds one entry.
    mutableListOf(empty).apply { addAll(comments) }
}
