/*
 * Sends reply text for an ArsenalComment by passing the work to checkIfLoggedIn, running it in
 * fragment.launchCoroutine, and calling sendCommentReply with the fragment's conversationId, the
 * text and the comment.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.util.extensions.checkIfLoggedIn
import com.cylano.official.util.extensions.launchCoroutine

class CommentReplyClickHandler(val fragment: CommentsFragment) : Function2<ArsenalComment, String, Unit> {
    override fun invoke(item: ArsenalComment, text: String) {
        checkIfLoggedIn(fragment.viewLifecycleOwner, fragment.gigyaHelper, fragment.requireContext()) {
            fragment.launchCoroutine {
                // conversationId is read when the coroutine block runs, not at click time; if it
                // is null, no reply is sent.
                fragment
                    .conversationId
                    ?.let { conversationId ->
                        fragment.viewModel.sendCommentReply(
                            conversationId,
                            text,
                            item
                        )
                    }
            }
        }
    }
}
