/*
 * Toggles a comment's replies: the view model decides whether replies are now shown, then the
 * keyboard is hidden and the three message-input views are hidden or shown to match.
 */
package com.cylano.official.sports_talk.comments

import android.view.View
import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.hideKeyboard

class ReplyToggleClickHandler(val fragment: CommentsFragment) : Function2<ArsenalComment, Int, Unit> {
    override fun invoke(item: ArsenalComment, position: Int) {
        checkIfLoggedIn(fragment.viewLifecycleOwner, fragment.gigyaHelper, fragment.requireContext()) {
            // When conversationId is null, the whole toggle is skipped, including the keyboard and
            // visibility changes.
            fragment.conversationId?.let { conversationId ->
                val shouldShowReply = fragment.viewModel.showOrHideRepliesForComment(
                    item,
                    conversationId,
                    position
                )
                fragment.binding.root.hideKeyboard()
                // The message input is hidden while replies are shown
                fragment.binding.commentEditTextCard.visibility = if (!shouldShowReply) View.VISIBLE else View.GONE
                fragment.binding.backgroundMessageInput.visibility = if (!shouldShowReply) View.VISIBLE else View.GONE
                fragment.binding.inputViews.visibility = if (shouldShowReply) View.GONE else View.VISIBLE
            }
        }
    }
}
