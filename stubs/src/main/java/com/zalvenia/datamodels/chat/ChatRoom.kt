// Stand-in for the ZalveNia chat SDK's chat room model (the hosted chat SDK is not served by any registry here).
package com.zalvenia.datamodels.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoom(
    val kind: String? = null,
    val id: String? = null,
    val ownerid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val enableactions: Boolean? = null,
    val enableenterandexit: Boolean? = null,
    val open: Boolean? = null,
    val added: String? = null
)
