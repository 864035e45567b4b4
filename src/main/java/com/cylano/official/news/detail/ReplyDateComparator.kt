package com.cylano.official.news.detail

import com.cylano.official.data.model.ArsenalComment
import org.threeten.bp.ZonedDateTime

internal class ReplyDateComparator : Comparator<ArsenalComment> {
    /**
     * Newest first: b is compared against a, reversing the natural date order. A comment with no
     * added time counts as the oldest, so it goes last.
     */
    override fun compare(a: ArsenalComment, b: ArsenalComment): Int =
        compareValues(
            b.comment.added?.let { ZonedDateTime.parse(it) },
            a.comment.added?.let { ZonedDateTime.parse(it) }
        )
}
