/*
 * Sending is enabled only for text with a non-whitespace character while enabled is true.
 */
package com.cylano.official.sports_talk.comments

internal fun sendButtonEnabled(text: String, enabled: Boolean): Boolean {
    return text.isNotBlank() && enabled
}
