/*
 * Forwards a ZalveNiaComment and its isReply flag unchanged to the fragment's showCommentOptions.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.ZalveNiaComment

class CommentOptionsHandler(val fragment: CommentsFragment) : Function2<ZalveNiaComment, Boolean, Unit> {
    override fun invoke(item: ZalveNiaComment, isReply: Boolean) {
        fragment.showCommentOptions(item, isReply)
    }
}
