/*
 * Holds one conversation's fields under lowercase names: owner, moderation setting, comment length
 * and report limits, open flag, profanity filter and counts.
 */
package com.cylano.official.data.model

/**
 * Only reactions has a default, an empty list, yet it is nullable, so readers still need a null
 * check.
 */
data class ConversationData(
    val added: String,
    val appid: String,
    val commentcount: Int,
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
    val reactions: List<Reaction>? = emptyList(),
    val likecount: Int
)
