/*
 * Scrolls the comments to the top, then shows a snackbar above the message input naming the chosen
 * sort.
 */
package com.cylano.official.sports_talk.comments

import com.cylano.official.R
import com.cylano.official.util.extensions.showSnackbar

internal fun showSortSnackbar(
    fragment: CommentsFragment,
    sortValues: List<String>,
    position: Int,
    icons: List<Int>
) {
    fragment.binding.commentsItems.scrollToPosition(0)
    // position must be a valid index in both sortValues and icons.
    showSnackbar(
        anchorView = fragment.binding.backgroundMessageInput,
        string = fragment.getString(R.string.sorting_pref, sortValues[position]),
        iconRes = icons[position],
        lifecycleOwner = fragment.viewLifecycleOwner
    )
}
