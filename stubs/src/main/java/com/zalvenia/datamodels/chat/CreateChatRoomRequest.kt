// Stand-in for the ZalveNia chat SDK's create-room request (the hosted chat SDK is not served by any registry
// here), with the parameters in the order the app passes them.
package com.zalvenia.datamodels.chat

import kotlinx.serialization.Serializable

@Serializable
data class CreateChatRoomRequest(
    val customid: String? = null,
    val userid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val moderation: String? = null,
    val enableactions: Boolean? = null,
    val enableenterandexit: Boolean? = null,
    val enableprofanityfilter: Boolean? = null,
    val enableautoexpiresessions: Boolean? = null,
    val delaymessageseconds: Long? = null,
    val roomisopen: Boolean? = null,
    val maxreports: Long? = null,
    val customtype: String? = null,
    val custompayload: String? = null,
    val customfield1: String? = null,
    val customfield2: String? = null,
    val customtags: List<String>? = null,
    val userscanupdatehandle: Boolean? = null
)
