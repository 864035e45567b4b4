/*
 * A plain text commentary row, drawn by TextModuleViewHolder with the comment layout.
 */
package com.cylano.official.match_center.pages.commentary.modules

class CommentModule(
    override val minutes: String,
    val hideMinutes: Boolean,
    val additionalMinutes:String,
    val text: String
) : MatchEvent
