/*
 * Bundles one chat subscription with its participant list and event list, either of which may be
 * null, plus a new-message flag.
 */
package com.cylano.official.data.model

import com.zalvenia.datamodels.chat.ChatEvent
import com.zalvenia.datamodels.chat.ChatRoomParticipant
import com.zalvenia.datamodels.chat.ChatSubscription

data class ArsenalChat(
    val chatRoom: ChatSubscription,
    val totalNumberOfUsers: List<ChatRoomParticipant>?,
    val chatRoomEvents: List<ChatEvent>?,
    val hasNewMessage: Boolean
)
