package com.cylano.official.sports_talk.comments

import com.cylano.official.global.GlobalState
import com.cylano.official.util.extensions.toast

/**
 * Shows a debug toast when no conversation ID is available.
 * Only displays the toast in debug mode to aid in development.
 *
 * @property fragment The [CommentsFragment] instance
 */
class NoConversationToast(private val fragment: CommentsFragment) : () -> Unit {
    /**
     * Release builds show nothing, so a missing id goes unnoticed there.
     */
    override fun invoke() {
        if (GlobalState.isDebug) fragment.toast("No conversation id")
    }
}
