/*
 * Pairs an emoji code with an optional count string ready for display.
 */
package com.cylano.official.news.detail

data class EmojiData(
    val emojiCode: String,
    val emojiCount: String? = null
)
