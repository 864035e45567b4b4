package com.cylano.official.sports_talk.comments

import com.cylano.official.data.model.CommentSortingOption
import com.cylano.official.databinding.FragmentCommentsBinding

/**
 * Binds the comment sort order selection to the UI.
 * Updates the sort selection text.
 *
 * @property binding The fragment binding instance
 * @property fragment The [CommentsFragment] instance
 */
class SortSelectionBinder(
    private val binding: FragmentCommentsBinding,
    private val fragment: CommentsFragment
) : (CommentSortingOption) -> Unit {
    
    override fun invoke(commentSortOrder: CommentSortingOption) {
        // title is a string resource id, resolved through the fragment so the label follows the
        // current locale.
        binding.sortSelection.text = fragment.getString(commentSortOrder.title)
    }
}
