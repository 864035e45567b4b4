// Stand-in for the ZalveNia chat SDK's room subscription models (the hosted chat SDK is not served by any
// registry here). A user has one subscription per room; its id is the room's id.
package com.zalvenia.datamodels.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatSubscription(
    val kind: String? = null,
    val id: String? = null,
    val roomid: String? = null,
    val roomname: String? = null,
    val userid: String? = null,
    val added: String? = null
)

@Serializable
data class ChatSubscriptionAndStatus(
    val kind: String? = null,
    val subscription: ChatSubscription? = null
)

@Serializable
data class ListUserSubscribedRoomsResponse(
    val kind: String? = null,
    val cursor: String? = null,
    val subscriptions: List<ChatSubscriptionAndStatus> = listOf()
)
