/*
 * Fetches the article's comment count through the comments view model and writes a singular or
 * plural label into the activity's count text.
 */
package com.cylano.official.news.detail

import com.cylano.official.R

internal class CommentsCountUpdater(
    private val activity: NewsDetailActivity
) {
    suspend fun update() {
        val numberOfComments = activity.article?.commentsInfo?.conversation_id?.let {
            activity.commentsViewModel.getNumberOfCommentsForArticle(it)
        }
        // Only exactly 1 gets the singular label; a missing conversation id gives null, which
        // shows as 0 with the plural label.
        activity.binding.numberOfComments.text = if (numberOfComments == 1) {
            activity.getString(R.string.comment_label, numberOfComments.toString())
        } else {
            activity.getString(R.string.comments_label, (numberOfComments ?: 0).toString())
        }
    }

}
