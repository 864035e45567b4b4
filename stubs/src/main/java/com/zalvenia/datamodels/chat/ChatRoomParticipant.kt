// Stand-in for the ZalveNia chat SDK's room participant model (the hosted chat SDK is not served by any
// registry here).
package com.zalvenia.datamodels.chat

import com.zalvenia.datamodels.users.User
import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomParticipant(
    val kind: String? = null,
    val user: User? = null,
    val lastpingtime: String? = null
)

@Serializable
data class ListChatRoomParticipantsResponse(
    val kind: String? = null,
    val cursor: String? = null,
    val participants: List<ChatRoomParticipant> = listOf()
)
