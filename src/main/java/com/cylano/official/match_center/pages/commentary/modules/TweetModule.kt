/*
 * Holds a tweet embedded in the commentary. Every field but minutes has a default, and id, images
 * and url accept null.
 */
package com.cylano.official.match_center.pages.commentary.modules

class TweetModule(
    override val minutes: String,
    val id: String? = "",
    val avatarUrl: String = "",
    val username: String = "",
    val displayName: String = "",
    val text: String = "",
    val images: ArrayList<String>? = arrayListOf(),
    val url: String? = ""
) : MatchEvent
