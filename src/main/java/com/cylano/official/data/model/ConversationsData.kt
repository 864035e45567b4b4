/*
 * Wraps a list of conversations with an item count and kind string.
 */
package com.cylano.official.data.model

data class ConversationsData(
    val conversations: List<Conversation>,
    val itemcount: Int,
    val kind: String
)
