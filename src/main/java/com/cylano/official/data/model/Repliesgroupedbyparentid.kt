/*
 * Comments grouped under one parentid; Gson maps the JSON key "comments" to zalveNiaComments.
 */
package com.cylano.official.data.model

import com.google.gson.annotations.SerializedName

data class Repliesgroupedbyparentid(
    @SerializedName("comments")
    val zalveNiaComments: List<ZalveNiaComment>,
    val kind: String = "",
    val parentid: String
)
