/*
 * Orders comments by reply count, highest first. It returns -1 when a has more replies, and ties
 * compare as 0.
 */
package com.cylano.official.news.detail

import com.cylano.official.data.model.ArsenalComment

internal class ReplyCountComparator : Comparator<ArsenalComment> {
    override fun compare(a: ArsenalComment, b: ArsenalComment): Int = when {
        a.comment.replycount > b.comment.replycount -> -1
        a.comment.replycount < b.comment.replycount -> 1
        else -> 0
    }
}
