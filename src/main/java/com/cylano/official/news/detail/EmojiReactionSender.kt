/*
 * Posts one emoji, prefixed with "emoji:", as a reaction to the article's conversation, then hides
 * the emojis view.
 */
package com.cylano.official.news.detail

import com.cylano.official.util.extensions.invisible

internal class EmojiReactionSender(
    private val activity: NewsDetailActivity,
    private val emoji: String
) {
    suspend fun send() {
        // Without a conversation id this returns before sending, so the emojis stay visible.
        val conversationId = activity.article
            ?.commentsInfo
            ?.conversation_id
            ?: return
        activity.commentsViewModel.sendReaction(conversationId, "emoji:$emoji")
        activity.binding.emojis.invisible()
    }
}
