/*
 * Pairs each comment sort order with its icon and title resources and the string value passed to
 * the API.
 */
package com.cylano.official.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylano.official.R

enum class CommentSortingOption(@DrawableRes val icon: Int, @StringRes val title: Int, val apiValue: String) {
    NEWEST(icon = R.drawable.ic_up_arrow, title = R.string.newest, apiValue = "newest"),
    OLDEST(icon = R.drawable.ic_down_arrow, title = R.string.oldest, apiValue = "oldest"),
    LIKES(icon = R.drawable.ic_like, title = R.string.likes, apiValue = "likes"),
    /**
     * Unlike the other three options, this API value is mostreplies rather than the lowercased
     * constant name.
     */
    REPLIES(icon = R.drawable.ic_comment, title = R.string.replies, apiValue = "mostreplies")
}
