// Stand-in for the ZalveNia chat SDK's chat event model (the hosted chat SDK is not served by any registry
// here): one event of a room (speech, reply, enter, exit, remove, ...). eventCursor pages to the events
// before this one (ChatService.listPreviousEvents).
package com.zalvenia.datamodels.chat

import android.os.Parcelable
import com.zalvenia.datamodels.users.User
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ChatEvent(
    val kind: String? = null,
    val id: String? = null,
    val roomid: String? = null,
    val body: String? = null,
    val added: String? = null,
    val ts: Long? = null,
    val eventtype: String? = null,
    val userid: String? = null,
    val user: User? = null,
    val replyto: ChatEvent? = null,
    val parentid: String? = null,
    val eventCursor: String? = null
) : Parcelable

/** A page of a room's events, oldest first; cursor pages to the events before them. */
@Serializable
data class ListEvents(
    val kind: String? = null,
    val cursor: String? = null,
    val more: Boolean? = null,
    val itemcount: Long? = null,
    val events: List<ChatEvent> = listOf()
)
