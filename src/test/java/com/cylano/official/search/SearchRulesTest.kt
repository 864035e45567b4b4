/*
 * Plain JVM unit tests of mapToSearchResults with no Android runner. Each test decodes a
 * multi_search JSON answer into ApiSearchResult, maps it to rows, and checks the rows'
 * collections, ids, counts, dates and fields. answer builds a new lenient Json instance on each
 * call, and these tests share no state.
 */
package com.cylano.official.search

import com.cylano.official.data.model.ApiSearchCollection
import com.cylano.official.data.model.ApiSearchResult
import com.cylano.official.data.model.mapToSearchResults
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How a multi_search answer becomes result rows. */
class SearchRulesTest {

    /**
     * ignoreUnknownKeys lets the sample documents hold fields the model does not declare without
     * failing the decode.
     */
    private fun answer(json: String) = Json { ignoreUnknownKeys = true }.decodeFromString(ApiSearchResult.serializer(), json)

    @Test
    fun eachHitBecomesARowOfItsCollection() {
        val rows = mapToSearchResults(
            answer(
                """{"results":[
                  {"found":12,"request_params":{"collection_name":"news_and_articles"},
                   "hits":[{"document":{"nid":101,"id":"101","title":"Squad depth","category_name":"Men","created":1714824000,"media":"m.jpg"}}]},
                  {"found":1,"request_params":{"collection_name":"videos"},
                   "hits":[{"document":{"id":"0_x","name":"All the goals","image":"v.jpg"}}]},
                  {"found":1,"request_params":{"collection_name":"fixtures"},
                   "hits":[{"document":{"id":"2210","opponent":"Brighton","competition":"Premier League","h_a_n":"A"}}]}
                ]}"""
            )
        )
        // The rows keep the order of the answer's results, and the fixtures collection maps to
        // MATCHES.
        assertEquals(listOf(ApiSearchCollection.NEWS, ApiSearchCollection.VIDEOS, ApiSearchCollection.MATCHES), rows.map { it.collection })
        val news = rows[0]
        assertEquals("Squad depth", news.title)
        assertEquals("101", news.contentId)
        // The count comes from the result's found value (12), not from the number of hits (1).
        assertEquals(12, news.totalResultsInCollection)
        // created is in epoch seconds: 1714824000 is noon UTC on 4 May 2024, and it shows as day,
        // short month, year.
        assertEquals("04 May 2024", news.date)
        assertEquals("0_x", rows[1].contentId)
        // For a fixture, additionalInfo carries the h_a_n value, here A.
        assertEquals("A", rows[2].additionalInfo)
    }

    @Test
    fun unknownCollectionsAndUnreadableHitsAreSkipped() {
        // The shop collection, the page document with only an id, and the null result are all
        // dropped, which leaves one row.
        val rows = mapToSearchResults(
            answer(
                """{"results":[
                  {"found":1,"request_params":{"collection_name":"shop"},"hits":[{"document":{"id":"1"}}]},
                  {"found":2,"request_params":{"collection_name":"pages"},
                   "hits":[{"document":{"id":"p"}},{"document":{"id":"p2","nid":5,"title":"Tours","body":["Behind the scenes"],"image_url":"t.jpg","created":1,"url":"u"}}]},
                  null
                ]}"""
            )
        )
        // A page document must hold every field; the first one lacks them.
        assertEquals(1, rows.size)
        assertEquals("Tours", rows[0].title)
        // The subtitle comes from the body array, here its only entry.
        assertEquals("Behind the scenes", rows[0].subtitle)
        // An ApiSearchResult built with no arguments maps to no rows.
        assertTrue(mapToSearchResults(ApiSearchResult()).isEmpty())
    }
}
