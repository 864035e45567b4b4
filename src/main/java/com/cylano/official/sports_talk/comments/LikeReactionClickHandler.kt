/*
 * Likes a top-level ArsenalComment; sendLikeReaction is called only from the block handed to
 * checkIfLoggedIn with the fragment's lifecycle owner, gigyaHelper and context.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.ArsenalComment
import com.cylano.official.util.extensions.checkIfLoggedIn

class LikeReactionClickHandler(val fragment: CommentsFragment) : Function1<ArsenalComment, Unit> {
    override fun invoke(comment: ArsenalComment) {
        checkIfLoggedIn(fragment.viewLifecycleOwner, fragment.gigyaHelper, fragment.requireContext()) {
            fragment.viewModel.sendLikeReaction(comment)
        }
    }
}
