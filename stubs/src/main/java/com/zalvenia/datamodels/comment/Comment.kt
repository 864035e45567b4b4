// Stand-in for the ZalveNia comments SDK's comment model (the hosted SDK is not served by any registry here):
// the fields of a comment that the delete and reply-batch answers carry.
package com.zalvenia.datamodels.comment

import kotlinx.serialization.Serializable

@Serializable
data class Comment(
    val kind: String? = null,
    val id: String? = null,
    val conversationid: String? = null,
    val parentid: String? = null,
    val body: String? = null,
    val userid: String? = null,
    val added: String? = null,
    val deleted: Boolean? = null
)
