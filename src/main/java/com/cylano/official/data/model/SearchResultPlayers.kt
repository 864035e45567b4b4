/*
 * Describes a JSON search response for decoding with kotlinx.serialization: a list of results,
 * each holding paging counts, the request parameters and a list of hits. Each hit carries a player
 * document, highlight snippets and a text-match score. Every property is nullable with a null
 * default, so a key missing from the JSON decodes to null instead of failing, and readers must
 * null-check each level, list elements included. @SerialName maps the snake_case JSON keys onto
 * camelCase properties.
 */
package com.cylano.official.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultPlayers(
    val results: List<Result?>? = null
) {
    /**
     * One entry of results, with counts such as found, outOf and page passed through as the JSON
     * gives them and facetCounts kept as raw strings.
     */
    @Serializable
    data class Result(
        @SerialName("facet_counts")
        val facetCounts: List<String?>? = null,
        val found: Int? = null,
        val hits: List<Hit?>? = null,
        @SerialName("out_of")
        val outOf: Int? = null,
        val page: Int? = null,
        @SerialName("request_params")
        val requestParams: RequestParams? = null,
        @SerialName("search_cutoff")
        val searchCutoff: Boolean? = null,
        @SerialName("search_time_ms")
        val searchTimeMs: Int? = null
    ) {
        /**
         * textMatch is a Long, so a score beyond the Int range still decodes.
         */
        @Serializable
        data class Hit(
            val document: Document? = null,
            val highlights: List<Highlight?>? = null,
            @SerialName("text_match")
            val textMatch: Long? = null
        ) {
            /**
             * One player record, with squadNumber held as a String while nid is an Int.
             */
            @Serializable
            data class Document(
                val body: String? = null,
                val current: Boolean? = null,
                val forename: String? = null,
                val id: String? = null,
                val media: String? = null,
                @SerialName("middle_name")
                val middleName: String? = null,
                val nationality: String? = null,
                @SerialName("nationality_flag")
                val nationalityFlag: String? = null,
                val nid: Int? = null,
                @SerialName("on_loan")
                val onLoan: Boolean? = null,
                @SerialName("squad_number")
                val squadNumber: String? = null,
                val surname: String? = null,
                val team: String? = null,
                val title: String? = null,
                val url: String? = null
            )

            /**
             * Names the document field that matched, the tokens that matched in it and a snippet
             * of the surrounding text.
             */
            @Serializable
            data class Highlight(
                val field: String? = null,
                @SerialName("matched_tokens")
                val matchedTokens: List<String?>? = null,
                val snippet: String? = null
            )
        }

        /**
         * The request that produced a result: the collection searched, the page size and the query
         * string q.
         */
        @Serializable
        data class RequestParams(
            @SerialName("collection_name")
            val collectionName: String? = null,
            @SerialName("per_page")
            val perPage: Int? = null,
            val q: String? = null
        )
    }
}
