/*
 * Wraps a list of comment groups, each tagged with a parentid, plus a kind.
 */
package com.cylano.official.data.model

data class ReplyData(
    val kind: String = "",
    val repliesgroupedbyparentid: List<Repliesgroupedbyparentid>
)
