/*
 * Models one conversation record with identifiers, custom fields, moderation settings, counts and
 * reactions, and every field except reactions must be supplied.
 */
package com.cylano.official.data.model

/**
 * All properties are read-only vals, and reactions defaults to an empty list when it is not
 * passed.
 */
data class Conversation(
    val added: String,
    val appid: String,
    val commentcount: Int,
    val replycount: Int,
    val conversationid: String,
    val customfield1: String,
    val customfield2: String,
    val customid: String,
    val custompayload: String,
    val customtags: List<Any>,
    val customtype: String,
    val enableprofanityfilter: Boolean,
    val kind: String,
    val maxcommentlen: Int,
    val maxreports: Int,
    val moderation: String,
    val open: Boolean,
    val owneruserid: String,
    val property: String,
    val title: String,
    val whenmodified: String,
    val likecount: Int,
    val reactions: List<Reaction> = listOf()
)
