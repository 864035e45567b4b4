/*
 * Holds a decoded response of ChatEvent items and four nullable metadata fields, each mapped to
 * its named JSON key.
 */
package com.zalvenia.datamodels.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys, with missing events giving an
 * empty list, not null.
 */
@Serializable
data class SearchEventHistoryResponse(
    @SerialName("kind") val kind: String? = null,
    @SerialName("cursor") val cursor: String? = null,
    @SerialName("more") val more: Boolean? = null,
    @SerialName("itemcount") val itemcount: Long? = null,
    @SerialName("events") val events: List<ChatEvent> = listOf()
)
