/*
 * Checks the pure conversions the news screens rest on, under Robolectric but with no network or
 * screens. The tests cover feed content blocks into screen content, gallery building,
 * publishing-date parsing, reaction ranking, old category names and comment ordering. Each test
 * builds its inputs from the data model classes directly and calls the top-level or extension
 * functions on them.
 */
package com.cylano.official.news

import com.cylano.official.data.model.ApiContent
import com.cylano.official.data.model.ApiGallery
import com.cylano.official.data.model.ApiImage
import com.cylano.official.data.model.ApiImageGallery
import com.cylano.official.data.model.ApiVideo
import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.data.model.ContentType
import com.cylano.official.data.model.Reaction
import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.news.detail.ReplyDateComparator
import com.cylano.official.news.detail.getReactions
import com.cylano.official.news.detail.getTopReactions
import com.cylano.official.news.model.buildGalleriesFromApi
import com.cylano.official.news.model.convertPublishingDateToZdT
import com.cylano.official.news.model.toContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the news screens rest on: the feed's article blocks, galleries, dates and reactions. */
@RunWith(RobolectricTestRunner::class)
class NewsRulesTest {

    @Test
    fun contentBlocksKeepTheirKindAndPosition() {
        // Two rows of two cells, a header row then a cell row; toContent must pass this same list
        // through, compared with equals.
        val rows = listOf(listOf(Row("Team", "header"), Row("Pts", "header")), listOf(Row("Arsenal", "cell"), Row("83", "cell")))
        // The type is set after construction with apply, so toContent chooses the block kind from
        // that field.
        val table = ApiContent(position = 3, rows = rows, caption = "Top").apply { type = ContentType.TABLE }.toContent()
        assertEquals(ContentType.TABLE, table.type)
        assertEquals(3, table.position)
        assertEquals("Top", table.caption)
        assertEquals(rows, table.rows)

        // embedCode passes through unchanged, while the video's type is derived from the category.
        val video = ApiContent(position = 1, video = ApiVideo(videoId = "0_x", title = "Goals", category = "Highlights", embedCode = "0_x"))
            .apply { type = ContentType.OOYALA }.toContent()
        assertEquals("0_x", video.video?.embedCode)
        // The video's type is its category in lower case; its category keeps the feed's casing.
        assertEquals("highlights", video.video?.type)
        assertEquals("Highlights", video.video?.category)

        // A block the feed sends without a video still gives one, dated at the epoch.
        val empty = ApiContent(video = null).apply { type = ContentType.OOYALA }.toContent()
        assertEquals(0L, empty.video?.date?.time)
    }

    @Test
    fun galleriesWithoutImagesAreDropped() {
        // The second gallery has no image gallery and is dropped. The first keeps its two images
        // in order, with the caption taken from each ApiImage's third argument and the medium from
        // its second.
        val galleries = buildGalleriesFromApi(
            listOf(
                ApiGallery(ApiImageGallery(listOf(ApiImage("u1", "m1", "one"), ApiImage("u2", "m2", "two")))),
                ApiGallery(null)
            )
        )
        assertEquals(1, galleries.size)
        assertEquals(listOf("one", "two"), galleries[0].images.map { it.caption })
        assertEquals("m2", galleries[0].images[1].medium)
    }

    @Test
    fun publishingDatesParseInEnglishOrNotAtAll() {
        // A weekday-first date with a +0100 offset: day 4 and hour 19 come out as written in the
        // string.
        val date = convertPublishingDateToZdT("Sat, 04 May 2024 19:45:00 +0100")!!
        assertEquals(4, date.dayOfMonth)
        assertEquals(19, date.hour)
        // A plain year-month-day string has no weekday or time, so parsing gives null instead of
        // throwing.
        assertNull(convertPublishingDateToZdT("2024-05-04"))
    }

    @Test
    fun reactionsAreCountedAndRanked() {
        // With counts 3, 9 and 5, getTopReactions ranks by count, highest first: top 2 gives the 9
        // then the 5. Asking for 7 of three gives all three, with no padding or error.
        // getReactions keeps input order and turns each count into a string, and emojiCode is the
        // type with the emoji: prefix dropped.
        val reactions = listOf(Reaction("emoji:👍", 3, listOf()), Reaction("emoji:❤️", 9, listOf()), Reaction("emoji:🔥", 5, listOf()))
        assertEquals(listOf("❤️", "🔥"), reactions.getTopReactions(2).map { it.emojiCode })
        assertEquals(3, reactions.getTopReactions(7).size)
        assertEquals(listOf("3", "9", "5"), reactions.getReactions().map { it.emojiCount })
        // A reaction type without the "emoji:" prefix counts as a thumbs-up.
        assertEquals("👍", Reaction("like", 1, listOf()).emojiCode)
    }

    @Test
    fun oldCategoryNamesMapToTheTeams() {
        // NEWS in capitals still maps to Men, so matching ignores case; a name already current,
        // such as Academy, maps to itself.
        assertEquals("Men", "NEWS".mapToUpdatedTypes())
        assertEquals("Women", "ladies".mapToUpdatedTypes())
        assertEquals("Academy", "Academy".mapToUpdatedTypes())
    }

    @Test
    fun commentsSortNewestFirstAndOneWithoutATimeGoesLast() {
        // Each comment's body is its added time, or no time when null, so the sorted bodies show
        // the order directly.
        fun comment(added: String?) = ArsenalComment(ZalveNiaComment(added = added, body = added ?: "no time"), hasMoreComments = false, user = null)
        // The input is older, timeless, newer; the comparator must put the later time first, then
        // the older, and the timeless one last.
        val comments = listOf(comment("2024-05-04T19:45:00Z"), comment(null), comment("2024-05-05T08:00:00Z"))
        assertEquals(
            listOf("2024-05-05T08:00:00Z", "2024-05-04T19:45:00Z", "no time"),
            comments.sortedWith(ReplyDateComparator()).map { it.comment.body }
        )
    }
}
