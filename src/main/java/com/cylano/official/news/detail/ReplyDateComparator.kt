package com.cylano.official.news.detail

import com.cylano.official.data.model.ArsenalComment
import org.threeten.bp.ZonedDateTime

internal class ReplyDateComparator : Comparator<ArsenalComment> {
    /**
     * Newest first: b is compared against a, reversing the natural date order.
     */
    override fun compare(a: ArsenalComment, b: ArsenalComment): Int =
        ZonedDateTime.parse(b.comment.added ?: "").compareTo(
            ZonedDateTime.parse(a.comment.added ?: "")
        )
}
