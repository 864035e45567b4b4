/*
 * Describes a search response as nested serializable data classes that kotlinx.serialization
 * decodes from JSON, with snake_case keys mapped through SerialName. Every property is nullable
 * and defaults to null, so a key absent from the JSON decodes to null instead of failing.
 */
package com.cylano.official.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiSearchResult(
    val results: List<Result?>? = null
) {
    @Serializable
    data class Result(
        @SerialName("facet_counts") val facetCounts: List<String?>? = null,
        val found: Int? = null,
        val hits: List<Hit?>? = null,
        @SerialName("out_of") val outOf: Int? = null,
        val page: Int? = null,
        @SerialName("request_params") val requestParams: RequestParams? = null,
        @SerialName("search_cutoff") val searchCutoff: Boolean? = null,
        @SerialName("search_time_ms") val searchTimeMs: Int? = null
    ) {
        /**
         * document and highlights stay raw JsonElement, so their structure is left to whoever
         * reads a hit.
         */
        @Serializable
        data class Hit(
            val document: JsonElement? = null,
            val highlights: JsonElement? = null,
            @SerialName("text_match") val textMatch: Long? = null
        ) {
            /**
             * Typed form of one highlight entry; since Hit.highlights is a JsonElement, it must be
             * decoded into this type separately.
             */
            @Serializable
            data class Highlight(
                val field: String? = null,
                @SerialName("matched_tokens") val matchedTokens: List<String?>? = null,
                val snippet: String? = null
            )
        }

        @Serializable
        data class RequestParams(
            @SerialName("collection_name") val collectionName: String? = null,
            @SerialName("per_page") val perPage: Int? = null,
            val q: String? = null
        )
    }
}
