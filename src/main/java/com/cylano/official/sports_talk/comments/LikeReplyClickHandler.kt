/*
 * Handles likes on reply comments the same way the ArsenalComment like handler handles top-level
 * comments.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.ZalveNiaComment
import com.cylano.official.util.extensions.checkIfLoggedIn

/**
 * Likes a reply (ZalveNiaComment); sendLikeReactionReply runs only inside checkIfLoggedIn's
 * block.
 */
class LikeReplyClickHandler(val fragment: CommentsFragment) : Function1<ZalveNiaComment, Unit> {
    override fun invoke(comment: ZalveNiaComment) {
        // viewLifecycleOwner and requireContext() are read when invoke runs; requireContext()
        // throws IllegalStateException if the fragment is not attached.
        checkIfLoggedIn(fragment.viewLifecycleOwner, fragment.gigyaHelper, fragment.requireContext()) {
            fragment.viewModel.sendLikeReactionReply(comment)
        }
    }
}
